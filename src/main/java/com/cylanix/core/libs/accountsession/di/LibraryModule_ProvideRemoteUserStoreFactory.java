/*
 * Builds the read-only user store for dependency injection by forwarding to
 * LibraryModule.provideRemoteUserStore. The factory holds the module and five Providers. get()
 * asks each Provider for its value and hands the results, with the module, to the static
 * provideRemoteUserStore helper, which calls the module and rejects a null result. Nothing is
 * cached here, so each get() call runs the module method again. Any reuse of the store under the
 * LibraryScope named in the scope metadata has to happen outside this class.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.account.contract.User;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory;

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
public final class LibraryModule_ProvideRemoteUserStoreFactory implements Factory<IReadyOnlyUserStore> {
  /**
   * Module whose provideRemoteUserStore method does the actual construction; it is passed as the
   * instance argument on every get().
   */
  private final LibraryModule module;

  /**
   * The five Provider fields are read only inside get(), so building the factory resolves none of
   * the dependencies.
   */
  private final Provider<IObservableSessionStore> localSessionStoreProvider;

  private final Provider<IRequestCache<User>> userRequestCacheProvider;

  private final Provider<IGetUserUseCaseFactory> getUserUseCaseFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  public LibraryModule_ProvideRemoteUserStoreFactory(LibraryModule module,
      Provider<IObservableSessionStore> localSessionStoreProvider,
      Provider<IRequestCache<User>> userRequestCacheProvider,
      Provider<IGetUserUseCaseFactory> getUserUseCaseFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    this.module = module;
    this.localSessionStoreProvider = localSessionStoreProvider;
    this.userRequestCacheProvider = userRequestCacheProvider;
    this.getUserUseCaseFactoryProvider = getUserUseCaseFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
  }

  @Override
  public IReadyOnlyUserStore get() {
    // Java evaluates these arguments left to right, so the Providers are queried in field order.
    // If one throws, the later ones are never asked and no store is built.
    return provideRemoteUserStore(module, localSessionStoreProvider.get(), userRequestCacheProvider.get(), getUserUseCaseFactoryProvider.get(), coroutineScopeProvider.get(), logSessionEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideRemoteUserStoreFactory create(LibraryModule module,
      Provider<IObservableSessionStore> localSessionStoreProvider,
      Provider<IRequestCache<User>> userRequestCacheProvider,
      Provider<IGetUserUseCaseFactory> getUserUseCaseFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider) {
    return new LibraryModule_ProvideRemoteUserStoreFactory(module, localSessionStoreProvider, userRequestCacheProvider, getUserUseCaseFactoryProvider, coroutineScopeProvider, logSessionEventUseCaseProvider);
  }

  public static IReadyOnlyUserStore provideRemoteUserStore(LibraryModule instance,
      IObservableSessionStore localSessionStore, IRequestCache<User> userRequestCache,
      IGetUserUseCaseFactory getUserUseCaseFactory, CoroutineScope coroutineScope,
      LogSessionEventUseCase logSessionEventUseCase) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws
    // NullPointerException when the module method returns null, so callers never receive a null
    // store.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteUserStore(localSessionStore, userRequestCache, getUserUseCaseFactory, coroutineScope, logSessionEventUseCase));
  }
}
