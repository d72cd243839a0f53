/*
 * Supplies ITimeOnSiteUseCase for dependency injection from
 * LibraryModule.provideTimeOnSiteUseCase, given an AnalyticsUseCase. get() obtains the analytics
 * use case from its Provider and passes it, with the module, to the static helper, which calls the
 * module and refuses null. Nothing is cached here.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.AnalyticsUseCase;
import com.cylanix.core.libs.accountsession.usecase.ITimeOnSiteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideTimeOnSiteUseCaseFactory implements Factory<ITimeOnSiteUseCase> {
  private final LibraryModule module;

  /**
   * AnalyticsUseCase is the type LibraryModule_ProvidesAnalyticsUseCaseFactory builds; this
   * Provider is read once per get() call.
   */
  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  public LibraryModule_ProvideTimeOnSiteUseCaseFactory(LibraryModule module,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    this.module = module;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
  }

  @Override
  public ITimeOnSiteUseCase get() {
    return provideTimeOnSiteUseCase(module, analyticsUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor, with the same argument order.
   */
  public static LibraryModule_ProvideTimeOnSiteUseCaseFactory create(LibraryModule module,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    return new LibraryModule_ProvideTimeOnSiteUseCaseFactory(module, analyticsUseCaseProvider);
  }

  public static ITimeOnSiteUseCase provideTimeOnSiteUseCase(LibraryModule instance,
      AnalyticsUseCase analyticsUseCase) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeOnSiteUseCase(analyticsUseCase));
  }
}
