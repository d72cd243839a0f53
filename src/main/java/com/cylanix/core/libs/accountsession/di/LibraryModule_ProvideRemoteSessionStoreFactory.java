/*
 * Assembles the ISessionStore from six dependencies through
 * LibraryModule.provideRemoteSessionStore. These are a coroutine scope, the refresh use case
 * factory, the get-session-with-UI use case factory, a deletable session store, the SessionResult
 * request cache and the session event logger. Several of these come from sibling factories in this
 * package. The refresh factory pulls in the Retrofit and network chain, and the request cache
 * comes from the remote session cache factory. The store is therefore the point where the refresh,
 * UI, deletion, caching and logging pieces meet. Each get() resolves all six providers and invokes
 * the module once, holding no result.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore;
import com.cylanix.core.libs.accountsession.store.ISessionStore;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory;
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory;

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
public final class LibraryModule_ProvideRemoteSessionStoreFactory implements Factory<ISessionStore> {
  private final LibraryModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Resolving this provider can run the refresh factory's own dependencies, including the
   * RetrofitFactory.
   */
  private final Provider<IRefreshSessionUseCaseFactory> refreshSessionUseCaseFactoryProvider;

  private final Provider<IGetSessionWithUIUseCaseFactory> getSessionWithUIUseCaseFactoryProvider;

  /**
   * Despite the field name, this supplies an IDeletableSessionStore, which is passed to the module
   * as its deleteSessionUseCase argument.
   */
  private final Provider<IDeletableSessionStore> deleteSessionUseCaseProvider;

  /**
   * Supplies the SessionResult request cache; the remote session cache factory is one source of
   * this type.
   */
  private final Provider<IRequestCache<SessionResult>> requestCacheProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvideRemoteSessionStoreFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IRefreshSessionUseCaseFactory> refreshSessionUseCaseFactoryProvider,
      Provider<IGetSessionWithUIUseCaseFactory> getSessionWithUIUseCaseFactoryProvider,
      Provider<IDeletableSessionStore> deleteSessionUseCaseProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.refreshSessionUseCaseFactoryProvider = refreshSessionUseCaseFactoryProvider;
    this.getSessionWithUIUseCaseFactoryProvider = getSessionWithUIUseCaseFactoryProvider;
    this.deleteSessionUseCaseProvider = deleteSessionUseCaseProvider;
    this.requestCacheProvider = requestCacheProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public ISessionStore get() {
    // All six providers are resolved in the order of the module's parameters before
    // provideRemoteSessionStore runs. A failure in any of them aborts the call, and any providers
    // listed after it are not resolved.
    return provideRemoteSessionStore(module, coroutineScopeProvider.get(), refreshSessionUseCaseFactoryProvider.get(), getSessionWithUIUseCaseFactoryProvider.get(), deleteSessionUseCaseProvider.get(), requestCacheProvider.get(), logSessionEventUseCaseProvider.get());
  }

  /**
   * Takes the same six providers as the constructor, in the same order; mixing up two of the same
   * Provider type would compile but wire the wrong dependency.
   */
  public static LibraryModule_ProvideRemoteSessionStoreFactory create(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IRefreshSessionUseCaseFactory> refreshSessionUseCaseFactoryProvider,
      Provider<IGetSessionWithUIUseCaseFactory> getSessionWithUIUseCaseFactoryProvider,
      Provider<IDeletableSessionStore> deleteSessionUseCaseProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideRemoteSessionStoreFactory(module, coroutineScopeProvider, refreshSessionUseCaseFactoryProvider, getSessionWithUIUseCaseFactoryProvider, deleteSessionUseCaseProvider, requestCacheProvider, logSessionEventUseCaseProvider);
  }

  public static ISessionStore provideRemoteSessionStore(LibraryModule instance,
      CoroutineScope coroutineScope,
      IRefreshSessionUseCaseFactory refreshSessionUseCaseFactory,
      IGetSessionWithUIUseCaseFactory getSessionWithUIUseCaseFactory,
      IDeletableSessionStore deleteSessionUseCase,
      IRequestCache<SessionResult> requestCache, LogSessionEventUseCase logSessionEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // ISessionStore handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSessionStore(coroutineScope, refreshSessionUseCaseFactory, getSessionWithUIUseCaseFactory, deleteSessionUseCase, requestCache, logSessionEventUseCase));
  }
}
