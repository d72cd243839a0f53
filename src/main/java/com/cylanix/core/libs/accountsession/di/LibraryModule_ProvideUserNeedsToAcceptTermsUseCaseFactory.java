/*
 * Supplies UserNeedsToAcceptTermsUseCase for dependency injection through
 * LibraryModule.provideUserNeedsToAcceptTermsUseCase, which takes an ICoreIoC and a
 * RetrofitFactory. get() fetches both from their Providers at call time and hands them, with the
 * module, to the static helper. The helper calls the module and rejects a null result. The class
 * stores no use case, so each get() builds through the module again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToAcceptTermsUseCase;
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
public final class LibraryModule_ProvideUserNeedsToAcceptTermsUseCaseFactory implements Factory<UserNeedsToAcceptTermsUseCase> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public LibraryModule_ProvideUserNeedsToAcceptTermsUseCaseFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public UserNeedsToAcceptTermsUseCase get() {
    // Arguments are evaluated left to right, so the ICoreIoC Provider is queried before the
    // RetrofitFactory one. If the first throws, the second is never asked.
    return provideUserNeedsToAcceptTermsUseCase(module, coreIoCProvider.get(), retrofitFactoryProvider.get());
  }

  public static LibraryModule_ProvideUserNeedsToAcceptTermsUseCaseFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new LibraryModule_ProvideUserNeedsToAcceptTermsUseCaseFactory(module, coreIoCProvider, retrofitFactoryProvider);
  }

  public static UserNeedsToAcceptTermsUseCase provideUserNeedsToAcceptTermsUseCase(
      LibraryModule instance, ICoreIoC coreIoC, RetrofitFactory retrofitFactory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserNeedsToAcceptTermsUseCase(coreIoC, retrofitFactory));
  }
}
