/*
 * Builds the IObservableSessionStore by gathering twelve dependencies from their providers and
 * passing them, with the LibraryModule, to provideLocalSessionStore. Among them are two
 * CoroutineScope values, a persistent ISessionDataSource, an ISessionStore bound as remote, a
 * request cache of SessionResult, an expiry-coordinator factory, logging and biometrics use cases,
 * an app lifecycle observer, a web-view session cache and the ICoreIoC. get() resolves all twelve
 * in parameter order and forwards them to the static provide method, which calls the module and
 * rejects a null store. Since Dagger matches the two CoroutineScope providers by the same type,
 * only a javax.inject.Named qualifier, recorded in the metadata, can tell them apart.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.AppLifecycleObserver;
import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory;
import com.cylanix.core.libs.accountsession.store.ISessionStore;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.IsBiometricsAllowedUseCase;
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
public final class LibraryModule_ProvideLocalSessionStoreFactory implements Factory<IObservableSessionStore> {
  private final LibraryModule module;

  /**
   * First of two CoroutineScope providers; it shares a type with ioCoroutineScopeProvider, so only
   * its position in the argument list separates the two.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Second CoroutineScope provider. Trading places with coroutineScopeProvider in any call still
   * compiles, so a swap would not be caught by type checks.
   */
  private final Provider<CoroutineScope> ioCoroutineScopeProvider;

  /**
   * Its type is ISessionDataSource, unlike remoteSessionStoreProvider's ISessionStore, so mixing
   * these two up is caught at compile time.
   */
  private final Provider<ISessionDataSource> persistentSessionDataSourceProvider;

  private final Provider<ISessionStore> remoteSessionStoreProvider;

  /**
   * Parameterised on SessionResult; the type argument must match what provideLocalSessionStore
   * expects, or the binding will not resolve.
   */
  private final Provider<IRequestCache<SessionResult>> requestCacheProvider;

  /**
   * Supplies a factory object rather than a coordinator, so the store receives something it can
   * use to create coordinators itself.
   */
  private final Provider<ISessionExpiryCoordinatorFactory> sessionExpiryCoordinatorFactoryProvider;

  private final Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider;

  private final Provider<BiometricsSessionUseCase> biometricsSessionUseCaseProvider;

  private final Provider<IsBiometricsAllowedUseCase> isBiometricsAllowedUseCaseProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  /**
   * Stores all twelve providers without resolving any; the store and its dependencies are only
   * built once get() is called.
   */
  public LibraryModule_ProvideLocalSessionStoreFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<ISessionDataSource> persistentSessionDataSourceProvider,
      Provider<ISessionStore> remoteSessionStoreProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<ISessionExpiryCoordinatorFactory> sessionExpiryCoordinatorFactoryProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<BiometricsSessionUseCase> biometricsSessionUseCaseProvider,
      Provider<IsBiometricsAllowedUseCase> isBiometricsAllowedUseCaseProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.persistentSessionDataSourceProvider = persistentSessionDataSourceProvider;
    this.remoteSessionStoreProvider = remoteSessionStoreProvider;
    this.requestCacheProvider = requestCacheProvider;
    this.sessionExpiryCoordinatorFactoryProvider = sessionExpiryCoordinatorFactoryProvider;
    this.logSessionEventUseCaseProvider = logSessionEventUseCaseProvider;
    this.biometricsSessionUseCaseProvider = biometricsSessionUseCaseProvider;
    this.isBiometricsAllowedUseCaseProvider = isBiometricsAllowedUseCaseProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.coreWebViewSessionCacheProvider = coreWebViewSessionCacheProvider;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public IObservableSessionStore get() {
    // All twelve providers are called left to right before the module runs. If one throws, the
    // later ones are not asked and no store is built. The result is not cached, so without an
    // outer scoping wrapper each call yields a separate store.
    return provideLocalSessionStore(module, coroutineScopeProvider.get(), ioCoroutineScopeProvider.get(), persistentSessionDataSourceProvider.get(), remoteSessionStoreProvider.get(), requestCacheProvider.get(), sessionExpiryCoordinatorFactoryProvider.get(), logSessionEventUseCaseProvider.get(), biometricsSessionUseCaseProvider.get(), isBiometricsAllowedUseCaseProvider.get(), appLifecycleObserverProvider.get(), coreWebViewSessionCacheProvider.get(), coreIoCProvider.get());
  }

  /**
   * Parameters are positional and mirror the constructor; because two of them share the
   * CoroutineScope type, their order here must stay aligned with the constructor and with
   * provideLocalSessionStore.
   */
  public static LibraryModule_ProvideLocalSessionStoreFactory create(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<ISessionDataSource> persistentSessionDataSourceProvider,
      Provider<ISessionStore> remoteSessionStoreProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<ISessionExpiryCoordinatorFactory> sessionExpiryCoordinatorFactoryProvider,
      Provider<LogSessionEventUseCase> logSessionEventUseCaseProvider,
      Provider<BiometricsSessionUseCase> biometricsSessionUseCaseProvider,
      Provider<IsBiometricsAllowedUseCase> isBiometricsAllowedUseCaseProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider,
      Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideLocalSessionStoreFactory(module, coroutineScopeProvider, ioCoroutineScopeProvider, persistentSessionDataSourceProvider, remoteSessionStoreProvider, requestCacheProvider, sessionExpiryCoordinatorFactoryProvider, logSessionEventUseCaseProvider, biometricsSessionUseCaseProvider, isBiometricsAllowedUseCaseProvider, appLifecycleObserverProvider, coreWebViewSessionCacheProvider, coreIoCProvider);
  }

  /**
   * Static so the caller can invoke the module without holding a factory; the module instance is
   * passed in explicitly as the first argument.
   */
  public static IObservableSessionStore provideLocalSessionStore(LibraryModule instance,
      CoroutineScope coroutineScope, CoroutineScope ioCoroutineScope,
      ISessionDataSource persistentSessionDataSource, ISessionStore remoteSessionStore,
      IRequestCache<SessionResult> requestCache,
      ISessionExpiryCoordinatorFactory sessionExpiryCoordinatorFactory,
      LogSessionEventUseCase logSessionEventUseCase,
      BiometricsSessionUseCase biometricsSessionUseCase,
      IsBiometricsAllowedUseCase isBiometricsAllowedUseCase,
      AppLifecycleObserver appLifecycleObserver, CoreWebViewSessionCache coreWebViewSessionCache,
      ICoreIoC coreIoC) {
    // Forwards the arguments in the same order they arrive. NullPointerException is thrown if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalSessionStore(coroutineScope, ioCoroutineScope, persistentSessionDataSource, remoteSessionStore, requestCache, sessionExpiryCoordinatorFactory, logSessionEventUseCase, biometricsSessionUseCase, isBiometricsAllowedUseCase, appLifecycleObserver, coreWebViewSessionCache, coreIoC));
  }
}
