/*
 * Supplies UserNeedsToVerifyUseCase for dependency injection via
 * LibraryModule.provideUserNeedsToVerifyUseCase, built from an ICoreIoC and a RetrofitFactory.
 * get() resolves both Providers when called, then the static helper invokes the module and turns a
 * null result into an exception. Nothing is kept between calls, so every get() goes back to the
 * module.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToVerifyUseCase;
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
public final class LibraryModule_ProvideUserNeedsToVerifyUseCaseFactory implements Factory<UserNeedsToVerifyUseCase> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public LibraryModule_ProvideUserNeedsToVerifyUseCaseFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public UserNeedsToVerifyUseCase get() {
    // Because Java evaluates arguments left to right, coreIoC is resolved first; an exception
    // there stops retrofitFactory from being resolved at all.
    return provideUserNeedsToVerifyUseCase(module, coreIoCProvider.get(), retrofitFactoryProvider.get());
  }

  public static LibraryModule_ProvideUserNeedsToVerifyUseCaseFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new LibraryModule_ProvideUserNeedsToVerifyUseCaseFactory(module, coreIoCProvider, retrofitFactoryProvider);
  }

  public static UserNeedsToVerifyUseCase provideUserNeedsToVerifyUseCase(LibraryModule instance,
      ICoreIoC coreIoC, RetrofitFactory retrofitFactory) {
    // Throws NullPointerException if the module method returns null; any other value is returned
    // as is.
    return Preconditions.checkNotNullFromProvides(instance.provideUserNeedsToVerifyUseCase(coreIoC, retrofitFactory));
  }
}
