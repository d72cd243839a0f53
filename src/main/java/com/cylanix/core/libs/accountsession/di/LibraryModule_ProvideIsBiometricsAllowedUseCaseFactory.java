/*
 * Supplies an IsBiometricsAllowedUseCase by passing the ICoreIoC from its provider to
 * LibraryModule.provideIsBiometricsAllowedUseCase. get() resolves the provider and forwards to the
 * static method, which calls the module and rejects a null return.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.IsBiometricsAllowedUseCase;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideIsBiometricsAllowedUseCaseFactory implements Factory<IsBiometricsAllowedUseCase> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideIsBiometricsAllowedUseCaseFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public IsBiometricsAllowedUseCase get() {
    // The ICoreIoC is fetched on every call and the result is not kept, so repeated calls each go
    // back to the module.
    return provideIsBiometricsAllowedUseCase(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvideIsBiometricsAllowedUseCaseFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideIsBiometricsAllowedUseCaseFactory(module, coreIoCProvider);
  }

  public static IsBiometricsAllowedUseCase provideIsBiometricsAllowedUseCase(LibraryModule instance,
      ICoreIoC coreIoC) {
    // Fails with NullPointerException when the module returns null, instead of letting null be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIsBiometricsAllowedUseCase(coreIoC));
  }
}
