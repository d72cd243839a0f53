/*
 * Supplies an IGetPriorSessionUseCase by collecting a RetrofitFactory, a CoroutineScope, a
 * LogSessionEventUseCase and an ICoreIoC from their providers and passing them to
 * LibraryModule.provideGetPriorSessionUseCase. get() resolves the four providers and forwards them
 * to the static provide method, which calls the module and turns a null return into an exception.
 * The @Named entry in the qualifier metadata records that a javax.inject.Named qualifier is
 * involved in this binding, so at least one value here is picked by name as well as by type.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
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
public final class LibraryModule_ProvideGetPriorSessionUseCaseFactory implements Factory<IGetPriorSessionUseCase> {
  private final LibraryModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  /**
   * The four providers are stored as given, and none is resolved yet. Resolution waits until get()
   * is called.
   */
  public LibraryModule_ProvideGetPriorSessionUseCaseFactory(LibraryModule module,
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
  public IGetPriorSessionUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // one throws, the later ones are never asked and the module method is never reached. Nothing
    // is cached, so every call yields whatever the module builds fresh.
    return provideGetPriorSessionUseCase(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), logSessionEventUseCaseProvider.get(), coreIoCProvider.get());
  }

  public static LibraryModule_ProvideGetPriorSessionUseCaseFactory create(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<ICoreIoC> coreIoCProvider) {
    // Same as calling the constructor; the static form lets callers build the factory without
    // naming the constructor.
    return new LibraryModule_ProvideGetPriorSessionUseCaseFactory(module, retrofitFactoryProvider, coroutineScopeProvider, logSessionEventUseCaseProvider, coreIoCProvider);
  }

  public static IGetPriorSessionUseCase provideGetPriorSessionUseCase(LibraryModule instance,
      RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      LogSessionEventUseCase logSessionEventUseCase, ICoreIoC coreIoC) {
    // A null from the module is rejected here with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPriorSessionUseCase(retrofitFactory, coroutineScope, logSessionEventUseCase, coreIoC));
  }
}
