/*
 * Supplies an IDeltaTStore by handing a CalculateDeltaTUseCase from its provider to
 * LibraryModule.provideDeltaTStore. By type, it sits in a chain with the neighbouring factories: a
 * CalculateDeltaTUseCase is the input here, and an IDeltaTStore is the input of the DeltaT
 * interceptor factory. No store is kept between calls.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore;
import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideDeltaTStoreFactory implements Factory<IDeltaTStore> {
  private final LibraryModule module;

  private final Provider<CalculateDeltaTUseCase> calculateDeltaTUseCaseProvider;

  public LibraryModule_ProvideDeltaTStoreFactory(LibraryModule module,
      Provider<CalculateDeltaTUseCase> calculateDeltaTUseCaseProvider) {
    this.module = module;
    this.calculateDeltaTUseCaseProvider = calculateDeltaTUseCaseProvider;
  }

  /**
   * Asks the provider for the use case on each call and returns whatever the module builds, after
   * the null check. A failure in the use case provider means the module method is never reached.
   */
  @Override
  public IDeltaTStore get() {
    return provideDeltaTStore(module, calculateDeltaTUseCaseProvider.get());
  }

  public static LibraryModule_ProvideDeltaTStoreFactory create(LibraryModule module,
      Provider<CalculateDeltaTUseCase> calculateDeltaTUseCaseProvider) {
    return new LibraryModule_ProvideDeltaTStoreFactory(module, calculateDeltaTUseCaseProvider);
  }

  public static IDeltaTStore provideDeltaTStore(LibraryModule instance,
      CalculateDeltaTUseCase calculateDeltaTUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeltaTStore(calculateDeltaTUseCase));
  }
}
