/*
 * Supplies an IDeletableSessionStore through LibraryModule.provideDeleteSessionUseCase, passing it
 * a RetrofitFactory, a CoroutineScope and a LogSessionEventUseCase taken from their providers. Its
 * QualifierMetadata marks the binding as @Named, so it is requested by name rather than by type
 * alone. Each get() resolves all three providers and calls the module again, with no caching in
 * this class.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;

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
public final class LibraryModule_ProvideDeleteSessionUseCaseFactory implements Factory<IDeletableSessionStore> {
  private final LibraryModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  /**
   * Only stores the references; no provider is called and no argument is null-checked until get().
   */
  public LibraryModule_ProvideDeleteSessionUseCaseFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  /**
   * Providers are asked in the order RetrofitFactory, CoroutineScope, LogSessionEventUseCase. An
   * exception from one stops the later ones and skips the module call.
   */
  @Override
  public IDeletableSessionStore get() {
    return provideDeleteSessionUseCase(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideDeleteSessionUseCaseFactory create(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideDeleteSessionUseCaseFactory(module, retrofitFactoryProvider, coroutineScopeProvider, logSessionEventUseCaseProvider);
  }

  /**
   * Shortcut for callers that already hold the three dependencies. The module result must not be
   * null, or checkNotNullFromProvides throws a NullPointerException.
   */
  public static IDeletableSessionStore provideDeleteSessionUseCase(LibraryModule instance,
      RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      LogSessionEventUseCase logSessionEventUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteSessionUseCase(retrofitFactory, coroutineScope, logSessionEventUseCase));
  }
}
