/*
 * Supplies an IGetUserUseCaseFactory, which is itself a factory type, from the same four inputs
 * the prior-session binding uses: a RetrofitFactory, a CoroutineScope, a LogSessionEventUseCase
 * and an ICoreIoC. get() pulls each from its provider and hands them to the static provide method,
 * which delegates to LibraryModule.provideGetUserUseCaseFactory and fails on null. The
 * javax.inject.Named qualifier metadata shows that a name takes part in matching at least one of
 * these values.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LibraryModule_ProvideGetUserUseCaseFactoryFactory implements Factory<IGetUserUseCaseFactory> {
  private final LibraryModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs, so building the factory
   * has no side effects on the graph.
   */
  public LibraryModule_ProvideGetUserUseCaseFactoryFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public IGetUserUseCaseFactory get() {
    // Providers are called left to right in parameter order; an exception from an early provider
    // stops the rest and the module call. Each invocation produces a new result from the module
    // unless an outer wrapper caches it for LibraryScope.
    return provideGetUserUseCaseFactory(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), logSessionEventUseCaseProvider.get(), coreIoCProvider.get());
  }

  public static LibraryModule_ProvideGetUserUseCaseFactoryFactory create(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<ICoreIoC> coreIoCProvider) {
    // Thin wrapper over the constructor with the same argument order, so the positional order here
    // must match the one in the constructor.
    return new LibraryModule_ProvideGetUserUseCaseFactoryFactory(module, retrofitFactoryProvider, coroutineScopeProvider, logSessionEventUseCaseProvider, coreIoCProvider);
  }

  public static IGetUserUseCaseFactory provideGetUserUseCaseFactory(LibraryModule instance,
      RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      LogSessionEventUseCase logSessionEventUseCase, ICoreIoC coreIoC) {
    // Passes the module in explicitly so the method works without a factory object; a null result
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserUseCaseFactory(retrofitFactory, coroutineScope, logSessionEventUseCase, coreIoC));
  }
}
