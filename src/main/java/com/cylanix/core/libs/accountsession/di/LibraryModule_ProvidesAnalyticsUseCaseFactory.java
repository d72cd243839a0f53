/*
 * Supplies AnalyticsUseCase for dependency injection from LibraryModule.providesAnalyticsUseCase,
 * combining a GetDeviceMarkerUseCase and a LogEventUseCase. get() resolves both Providers at call
 * time and passes them, with the module, to the static helper, which calls the module and rejects
 * a null result. No use case is cached here; each get() builds through the module again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.AnalyticsUseCase;
import com.cylanix.core.libs.accountsession.usecase.GetDeviceMarkerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesAnalyticsUseCaseFactory implements Factory<AnalyticsUseCase> {
  private final LibraryModule module;

  /**
   * Both Provider fields are read only inside get(), so building this factory creates neither use
   * case.
   */
  private final Provider<GetDeviceMarkerUseCase> getDeviceMarkerUseCaseProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvidesAnalyticsUseCaseFactory(LibraryModule module,
      Provider<GetDeviceMarkerUseCase> getDeviceMarkerUseCaseProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.getDeviceMarkerUseCaseProvider = getDeviceMarkerUseCaseProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public AnalyticsUseCase get() {
    // GetDeviceMarkerUseCase is resolved before LogEventUseCase because Java evaluates arguments
    // left to right; a failure in the first skips the second.
    return providesAnalyticsUseCase(module, getDeviceMarkerUseCaseProvider.get(), logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvidesAnalyticsUseCaseFactory create(LibraryModule module,
      Provider<GetDeviceMarkerUseCase> getDeviceMarkerUseCaseProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvidesAnalyticsUseCaseFactory(module, getDeviceMarkerUseCaseProvider, logEventUseCaseProvider);
  }

  public static AnalyticsUseCase providesAnalyticsUseCase(LibraryModule instance,
      GetDeviceMarkerUseCase getDeviceMarkerUseCase, LogEventUseCase logEventUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsUseCase(getDeviceMarkerUseCase, logEventUseCase));
  }
}
