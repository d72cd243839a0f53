/*
 * Supplies a BiometricsSessionUseCase by passing ten dependencies, each read from its own
 * Provider, to LibraryModule.provideBiometricsSessionUseCase. The class holds the module instance
 * and the ten providers. Each get() call asks every provider for a value, hands them all to the
 * module method, and returns the result after a non-null check. No instance is kept between calls,
 * so repeated get() calls run the module method each time. The static create method builds the
 * factory from providers, and the static provide method builds a use case straight from dependency
 * values a caller already holds.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter;
import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.AnalyticsUseCase;
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.GetDeviceMarkerUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.OnboardUserWithUIUseCase;
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToAcceptTermsUseCase;
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToVerifyUseCase;
import com.cylanix.core.libs.accountsession.utils.DateFormatter;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation only records the LibraryScope name for the graph. Nothing in this class
 * applies it, since the class never stores a built use case.
 */
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideBiometricsSessionUseCaseFactory implements Factory<BiometricsSessionUseCase> {
  /**
   * The module whose provideBiometricsSessionUseCase method does the actual construction. It is
   * kept as given and passed to the static helper on every get().
   */
  private final LibraryModule module;

  /**
   * Each Provider field here and the nine below are read only inside get(), never in the
   * constructor. No dependency is built until a use case is actually requested.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  private final Provider<GetDeviceMarkerUseCase> getDeviceMarkerUseCaseProvider;

  private final Provider<OnboardUserWithUIUseCase> onboardUserWithUIUseCaseProvider;

  private final Provider<UserNeedsToAcceptTermsUseCase> userNeedsToAcceptTermsUseCaseProvider;

  private final Provider<UserNeedsToVerifyUseCase> userNeedsToVerifyUseCaseProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private final Provider<FitForPlayPresenter> fitForPlayPresenterProvider;

  /**
   * Stores the module and the providers without calling or null-checking any of them. A null
   * argument shows up only when get() dereferences it.
   */
  public LibraryModule_ProvideBiometricsSessionUseCaseFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<ICoreIoC> coreIoCProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<GetDeviceMarkerUseCase> getDeviceMarkerUseCaseProvider,
      Provider<OnboardUserWithUIUseCase> onboardUserWithUIUseCaseProvider,
      Provider<UserNeedsToAcceptTermsUseCase> userNeedsToAcceptTermsUseCaseProvider,
      Provider<UserNeedsToVerifyUseCase> userNeedsToVerifyUseCaseProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FitForPlayPresenter> fitForPlayPresenterProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.coreIoCProvider = coreIoCProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
    this.getDeviceMarkerUseCaseProvider = getDeviceMarkerUseCaseProvider;
    this.onboardUserWithUIUseCaseProvider = onboardUserWithUIUseCaseProvider;
    this.userNeedsToAcceptTermsUseCaseProvider = userNeedsToAcceptTermsUseCaseProvider;
    this.userNeedsToVerifyUseCaseProvider = userNeedsToVerifyUseCaseProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.fitForPlayPresenterProvider = fitForPlayPresenterProvider;
  }

  /**
   * Dependencies are resolved in parameter order, because Java evaluates arguments left to right:
   * the RetrofitFactory is requested first and the FitForPlayPresenter last. If any provider
   * throws, the providers after it are not asked and the module method is not called. Each call
   * returns whatever the module method builds, so two calls give two distinct use cases unless the
   * module reuses one.
   */
  @Override
  public BiometricsSessionUseCase get() {
    return provideBiometricsSessionUseCase(module, retrofitFactoryProvider.get(), dateFormatterProvider.get(), coreIoCProvider.get(), logSessionEventUseCaseProvider.get(), getDeviceMarkerUseCaseProvider.get(), onboardUserWithUIUseCaseProvider.get(), userNeedsToAcceptTermsUseCaseProvider.get(), userNeedsToVerifyUseCaseProvider.get(), analyticsUseCaseProvider.get(), fitForPlayPresenterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same eleven arguments in the
   * same order.
   */
  public static LibraryModule_ProvideBiometricsSessionUseCaseFactory create(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<ICoreIoC> coreIoCProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<GetDeviceMarkerUseCase> getDeviceMarkerUseCaseProvider,
      Provider<OnboardUserWithUIUseCase> onboardUserWithUIUseCaseProvider,
      Provider<UserNeedsToAcceptTermsUseCase> userNeedsToAcceptTermsUseCaseProvider,
      Provider<UserNeedsToVerifyUseCase> userNeedsToVerifyUseCaseProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FitForPlayPresenter> fitForPlayPresenterProvider) {
    return new LibraryModule_ProvideBiometricsSessionUseCaseFactory(module, retrofitFactoryProvider, dateFormatterProvider, coreIoCProvider, logSessionEventUseCaseProvider, getDeviceMarkerUseCaseProvider, onboardUserWithUIUseCaseProvider, userNeedsToAcceptTermsUseCaseProvider, userNeedsToVerifyUseCaseProvider, analyticsUseCaseProvider, fitForPlayPresenterProvider);
  }

  /**
   * Lets a caller that already holds all ten dependency values build the use case without going
   * through providers. get() also routes through here, so both paths share the same null check.
   */
  public static BiometricsSessionUseCase provideBiometricsSessionUseCase(LibraryModule instance,
      RetrofitFactory retrofitFactory, DateFormatter dateFormatter, ICoreIoC coreIoC,
      LogSessionEventUseCase logSessionEventUseCase,
      GetDeviceMarkerUseCase getDeviceMarkerUseCase,
      OnboardUserWithUIUseCase onboardUserWithUIUseCase,
      UserNeedsToAcceptTermsUseCase userNeedsToAcceptTermsUseCase,
      UserNeedsToVerifyUseCase userNeedsToVerifyUseCase, AnalyticsUseCase analyticsUseCase,
      FitForPlayPresenter fitForPlayPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Callers of get() or of this method therefore never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricsSessionUseCase(retrofitFactory, dateFormatter, coreIoC, logSessionEventUseCase, getDeviceMarkerUseCase, onboardUserWithUIUseCase, userNeedsToAcceptTermsUseCase, userNeedsToVerifyUseCase, analyticsUseCase, fitForPlayPresenter));
  }
}
