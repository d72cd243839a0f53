/*
 * Builds and holds the object graph for the account session library, then fills a SessionManager's
 * fields from it. Builder supplies the three modules, and LibraryComponentImpl turns each module
 * method into a provider in dependency order. Almost every provider is wrapped in DoubleCheck, so
 * its object is created lazily on the first get() and then shared by everything inside the same
 * component. inject walks the graph through those providers, which creates whole dependency chains
 * the first time and reuses them afterwards. The modules are the single source of configuration,
 * and the component only wires them together.
 */
package com.cylanix.core.libs.accountsession.di;

import androidx.lifecycle.LifecycleOwner;

import com.cylanix.core.libs.account.contract.User;
import com.cylanix.core.libs.accountcommon.ICoreWebViewFactory;
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase;
import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter;
import com.cylanix.core.libs.accountsession.AppLifecycleObserver;
import com.cylanix.core.libs.accountsession.SessionManager;
import com.cylanix.core.libs.accountsession.SessionManager_MembersInjector;
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore;
import com.cylanix.core.libs.accountsession.keychain.CipherProvider;
import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;
import com.cylanix.core.libs.accountsession.keychain.ICryptographer;
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider;
import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache;
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore;
import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory;
import com.cylanix.core.libs.accountsession.store.ISessionStore;
import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.core.libs.accountsession.usecase.AnalyticsUseCase;
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase;
import com.cylanix.core.libs.accountsession.usecase.GetDeviceMarkerUseCase;
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.ITimeOnSiteUseCase;
import com.cylanix.core.libs.accountsession.usecase.IsBiometricsAllowedUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.OnboardUserWithUIUseCase;
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase;
import com.cylanix.core.libs.accountsession.usecase.SetDeviceMarkerUseCase;
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToAcceptTermsUseCase;
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToVerifyUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory;
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory;
import com.cylanix.core.libs.accountsession.utils.DateFormatter;
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler;
import com.cylanix.coremodules.ioc.ICoreIoC;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Entry point that only hands out a Builder; the graph itself lives in the private
 * LibraryComponentImpl, so callers see just the LibraryComponent interface.
 */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerLibraryComponent {
    // Private so the type cannot be instantiated; builder() is the only way in.
    private DaggerLibraryComponent() {
    }

    // Every call returns a fresh Builder, and each build() on it yields a separate component whose
    // cached objects are not shared with any other component.
    public static Builder builder() {
        return new Builder();
    }

    // Collects the modules the graph is built from before the component is created.
    public static final class Builder {
        /**
         * Left null until build(), which treats null as "use the default module".
         */
        private CoroutineModule coroutineModule;

        private IOModule iOModule;

        private LibraryModule libraryModule;

        private Builder() {
        }

        /**
         * Fills each module that is still null with a newly constructed default, then passes all
         * three to the component, so the component never receives a null module.
         */
        public LibraryComponent build() {
            if (this.libraryModule == null) {
                this.libraryModule = new LibraryModule();
            }
            if (this.coroutineModule == null) {
                this.coroutineModule = new CoroutineModule();
            }
            if (this.iOModule == null) {
                this.iOModule = new IOModule();
            }
            // The modules are handed over in the order library, coroutine, IO, which matches the
            // constructor's parameter order.
            return new LibraryComponentImpl(libraryModule, coroutineModule, iOModule);
        }
    }

    // Owns one provider per binding; the providers are assigned once in initialize and read by the
    // injection methods, so this instance is the scope for every DoubleCheck-cached object.
    private static final class LibraryComponentImpl implements LibraryComponent {
        /**
         * Kept as a field because injectSessionManager calls a LibraryModule method directly,
         * while the coroutine and IO modules are only needed during initialize.
         */
        private final LibraryModule libraryModule;

        private final LibraryComponentImpl libraryComponentImpl = this;

        /**
         * Each provider field stays null until initialize assigns it, and none is reassigned
         * afterwards.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<IAlgorithmParameters> providesAlgorithmParametersProvider;

        private Provider<CipherProvider> providesCipherProvider;

        /**
         * Three distinct CoroutineScope providers exist (general, IO, main); the field each
         * consumer is wired to decides which scope it gets, since the type alone cannot tell them
         * apart.
         */
        private Provider<CoroutineScope> providesCoroutineScopeProvider;

        private Provider<ICoreIoC> providesCoreIoCProvider;

        private Provider<CoreWebViewSessionCache> provideCoreWebViewSessionCacheProvider;

        private Provider<ICoreWebViewFactory> provideCoreWebViewFactoryProvider;

        private Provider<PresentModalWebViewUseCase> providePresentModalWebViewUseCaseProvider;

        private Provider<IExternalURLHandler> providesExternalURLHandlerProvider;

        /**
         * Shares its type with provideSessionResultRequestCacheProvider but is a different
         * binding: this one is cached, so the web view plugin and the remote session store receive
         * the same cache instance.
         */
        private Provider<IRequestCache<SessionResult>> provideRemoteSessionCacheProvider;

        private Provider<AccountSessionCoreWebViewPlugin> provideAccountSessionCoreWebViewPluginProvider;

        private Provider<ICryptographer> providesCryptographerProvider;

        private Provider<FitForPlayPresenter> provideFitForPlayPresenterProvider;

        private Provider<DateFormatter> provideDateFormatterProvider;

        private Provider<LogEventUseCase> provideLogEventUseCaseProvider;

        private Provider<DeviceMarkersDataSource> providesDeviceMarkersDataSourceProvider;

        private Provider<GetDeviceMarkerUseCase> provideGetDeviceMarkerUseCaseProvider;

        private Provider<OnboardUserWithUIUseCase> provideOnboardUserWithUIUseCaseProvider;

        private Provider<UserNeedsToAcceptTermsUseCase> provideUserNeedsToAcceptTermsUseCaseProvider;

        private Provider<UserNeedsToVerifyUseCase> provideUserNeedsToVerifyUseCaseProvider;

        private Provider<AnalyticsUseCase> providesAnalyticsUseCaseProvider;

        private Provider<LogSessionEventUseCase> provideLogSessionEventUseCaseProvider;

        private Provider<BiometricsSessionUseCase> provideBiometricsSessionUseCaseProvider;

        private Provider<IsBiometricsAllowedUseCase> provideIsBiometricsAllowedUseCaseProvider;

        private Provider<AppLifecycleObserver> provideAppLifecycleObserverProvider;

        private Provider<ISessionDataSource> providesPersistentSessionStoreProvider;

        private Provider<IKeyProvider> providesKeyProvider;

        private Provider<CalculateDeltaTUseCase> provideCalculateDeltaTUseCaseProvider;

        private Provider<IDeltaTStore> provideDeltaTStoreProvider;

        /**
         * Four Interceptor providers share one type; they are told apart only by which field is
         * passed where, so swapping two of them when wiring the OkHttpClient would silently
         * exchange their roles.
         */
        private Provider<Interceptor> provideDeltaTInterceptorProvider;

        private Provider<Interceptor> provideCorePxInterceptorProvider;

        private Provider<Interceptor> provideBasicAuthInterceptorProvider;

        private Provider<Interceptor> provideLoggingInterceptorProvider;

        private Provider<CoroutineScope> providesIOCoroutineScopeProvider;

        private Provider<RetrofitFactory> provideNetworkApiFactoryProvider;

        private Provider<PresentModalSessionWebViewUseCase> providePresentModalSessionWebViewUseCaseProvider;

        private Provider<IRefreshSessionUseCaseFactory> provideRefreshSessionUseCaseFactoryProvider;

        private Provider<IGetSessionWithUIUseCaseFactory> provideGetSessionWithUIUseCaseFactoryProvider;

        private Provider<IDeletableSessionStore> provideDeleteSessionUseCaseProvider;

        private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

        private Provider<ISessionExpiryCoordinatorFactory> provideSessionExpiryCoordinatorFactoryProvider;

        private Provider<IObservableSessionStore> provideLocalSessionStoreProvider;

        private Provider<CoroutineScope> providesMainCoroutineScopeProvider;

        private Provider<IRequestCache<User>> provideUserRequestCacheProvider;

        private Provider<IGetUserUseCaseFactory> provideGetUserUseCaseFactoryProvider;

        private Provider<IReadyOnlyUserStore> provideRemoteUserStoreProvider;

        private Provider<ICoreWebViewPluginRegistry> provideCoreWebViewPluginRegistryProvider;

        private Provider<SetDeviceMarkerUseCase> provideSetDeviceMarkerUseCaseProvider;

        private Provider<NewSessionCoreWebViewPlugin> provideNewSessionCoreWebViewPluginProvider;

        private Provider<ISessionStore> provideRemoteSessionStoreProvider;

        /**
         * Unlike provideRemoteSessionCacheProvider, this provider is not wrapped, so it is only
         * passed to the local session store's factory.
         */
        private Provider<IRequestCache<SessionResult>> provideSessionResultRequestCacheProvider;

        private Provider<IGetPriorSessionUseCase> provideGetPriorSessionUseCaseProvider;

        private Provider<ITimeOnSiteUseCase> provideTimeOnSiteUseCaseProvider;

        /**
         * Builder.build() guarantees all three modules are non-null before this runs.
         */
        private LibraryComponentImpl(LibraryModule libraryModuleParam,
                CoroutineModule coroutineModuleParam, IOModule iOModuleParam) {

            // Stored before initialize so the module is already available to later injection
            // calls.
            this.libraryModule = libraryModuleParam;
            // All provider wiring happens here, so the component is fully wired as soon as
            // construction returns.
            initialize(libraryModuleParam, coroutineModuleParam, iOModuleParam);

        }

        /**
         * Assigns providers in dependency order: each factory receives the current value of the
         * provider fields it depends on, so a field read before its own assignment would pass null
         * into that factory. For example, moving the log event line above the CoreIoC line would
         * hand a null provider to LogEventUseCase's factory. DoubleCheck only wraps the factories,
         * so no module method runs here; objects are built on the first get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final LibraryModule libraryModuleParam,
                final CoroutineModule coroutineModuleParam, final IOModule iOModuleParam) {

            // CoreIoC has no dependencies and is read by many later factories, so it is wired
            // first.
            this.providesCoreIoCProvider = DoubleCheck.provider(LibraryModule_ProvidesCoreIoCFactory.create(libraryModuleParam));
            this.providesCoroutineScopeProvider = DoubleCheck.provider(CoroutineModule_ProvidesCoroutineScopeFactory.create(coroutineModuleParam));
            this.providesIOCoroutineScopeProvider = DoubleCheck.provider(CoroutineModule_ProvidesIOCoroutineScopeFactory.create(coroutineModuleParam));
            this.providesCryptographerProvider = DoubleCheck.provider(LibraryModule_ProvidesCryptographerFactory.create(libraryModuleParam));
            this.providesAlgorithmParametersProvider = DoubleCheck.provider(LibraryModule_ProvidesAlgorithmParametersFactory.create(libraryModuleParam));
            // Session event logging is built on top of the general log event use case, and most
            // later bindings depend on the session logger, which is why both come early.
            this.provideLogEventUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideLogEventUseCaseFactory.create(libraryModuleParam, providesCoreIoCProvider));
            this.provideLogSessionEventUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideLogSessionEventUseCaseFactory.create(libraryModuleParam, provideLogEventUseCaseProvider));
            // The key provider and cipher provider both read the same cached algorithm parameters,
            // so they agree on one set of parameters.
            this.providesKeyProvider = DoubleCheck.provider(LibraryModule_ProvidesKeyProviderFactory.create(libraryModuleParam, providesAlgorithmParametersProvider, provideLogSessionEventUseCaseProvider));
            this.providesCipherProvider = DoubleCheck.provider(LibraryModule_ProvidesCipherProviderFactory.create(libraryModuleParam, providesAlgorithmParametersProvider, provideLogSessionEventUseCaseProvider));
            // The persistent session store and the device markers data source below receive the
            // same cryptographer, key provider and cipher provider instances.
            this.providesPersistentSessionStoreProvider = DoubleCheck.provider(IOModule_ProvidesPersistentSessionStoreFactory.create(iOModuleParam, providesCoreIoCProvider, providesCryptographerProvider, providesKeyProvider, providesCipherProvider));
            this.provideBasicAuthInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideBasicAuthInterceptorFactory.create(libraryModuleParam, providesCoreIoCProvider, provideLogSessionEventUseCaseProvider));
            this.provideDateFormatterProvider = DoubleCheck.provider(LibraryModule_ProvideDateFormatterFactory.create(libraryModuleParam));
            // DeltaT flows as calculate use case, then store, then interceptor; the store is also
            // injected into SessionManager, so both see one DeltaT store instance.
            this.provideCalculateDeltaTUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideCalculateDeltaTUseCaseFactory.create(libraryModuleParam, provideDateFormatterProvider, provideLogSessionEventUseCaseProvider));
            this.provideDeltaTStoreProvider = DoubleCheck.provider(LibraryModule_ProvideDeltaTStoreFactory.create(libraryModuleParam, provideCalculateDeltaTUseCaseProvider));
            this.provideDeltaTInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideDeltaTInterceptorFactory.create(libraryModuleParam, provideDeltaTStoreProvider));
            this.provideCorePxInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideCorePxInterceptorFactory.create(libraryModuleParam, providesCoreIoCProvider));
            this.provideLoggingInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideLoggingInterceptorFactory.create(libraryModuleParam, provideLogSessionEventUseCaseProvider));
            // The client gets the basic auth, DeltaT, CorePx and logging interceptors, in that
            // argument order; it depends on the DeltaT store chain above, so that chain must be
            // wired first.
            this.provideOkHttpClientProvider = DoubleCheck.provider(IOModule_ProvideOkHttpClientFactory.create(iOModuleParam, provideBasicAuthInterceptorProvider, provideDeltaTInterceptorProvider, provideCorePxInterceptorProvider, provideLoggingInterceptorProvider));
            // One network API factory, built on the shared OkHttpClient, is reused by the refresh,
            // delete, get user, prior session, terms, verify and biometrics bindings.
            this.provideNetworkApiFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideNetworkApiFactoryFactory.create(libraryModuleParam, provideOkHttpClientProvider, providesCoreIoCProvider));
            this.provideRefreshSessionUseCaseFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideDateFormatterProvider, provideLogSessionEventUseCaseProvider));
            this.provideCoreWebViewFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideCoreWebViewFactoryFactory.create(libraryModuleParam));
            this.providePresentModalWebViewUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvidePresentModalWebViewUseCaseFactory.create(libraryModuleParam, providesCoreIoCProvider, providesIOCoroutineScopeProvider, provideCoreWebViewFactoryProvider));
            this.providesExternalURLHandlerProvider = DoubleCheck.provider(LibraryModule_ProvidesExternalURLHandlerFactory.create(libraryModuleParam, providesCoreIoCProvider));
            // Cached, so the same remote session cache reaches both the account session web view
            // plugin and the remote session store.
            this.provideRemoteSessionCacheProvider = DoubleCheck.provider(LibraryModule_ProvideRemoteSessionCacheFactory.create(libraryModuleParam));
            // The same plugin instance is used by the modal session web view use case and is also
            // injected into SessionManager.
            this.provideAccountSessionCoreWebViewPluginProvider = DoubleCheck.provider(LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory.create(libraryModuleParam, providesIOCoroutineScopeProvider, providesCoreIoCProvider, providesExternalURLHandlerProvider, provideLogSessionEventUseCaseProvider, provideRemoteSessionCacheProvider));
            this.providePresentModalSessionWebViewUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvidePresentModalSessionWebViewUseCaseFactory.create(libraryModuleParam, providesIOCoroutineScopeProvider, providePresentModalWebViewUseCaseProvider, provideAccountSessionCoreWebViewPluginProvider));
            this.provideCoreWebViewSessionCacheProvider = DoubleCheck.provider(LibraryModule_ProvideCoreWebViewSessionCacheFactory.create(libraryModuleParam));
            // Opening a session with UI combines the modal session web view with the web view
            // session cache, which the onboarding use case and the new session plugin share.
            this.provideGetSessionWithUIUseCaseFactoryProvider = DoubleCheck.provider(IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory.create(iOModuleParam, providesCoreIoCProvider, providesIOCoroutineScopeProvider, provideLogSessionEventUseCaseProvider, providePresentModalSessionWebViewUseCaseProvider, provideCoreWebViewSessionCacheProvider));
            this.provideDeleteSessionUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideDeleteSessionUseCaseFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideLogSessionEventUseCaseProvider));
            // The remote session store brings together refresh, UI session, delete and the shared
            // remote session cache; the local session store and then the remote user store are
            // layered on top of it.
            this.provideRemoteSessionStoreProvider = DoubleCheck.provider(LibraryModule_ProvideRemoteSessionStoreFactory.create(libraryModuleParam, providesCoroutineScopeProvider, provideRefreshSessionUseCaseFactoryProvider, provideGetSessionWithUIUseCaseFactoryProvider, provideDeleteSessionUseCaseProvider, provideRemoteSessionCacheProvider, provideLogSessionEventUseCaseProvider));
            // Not scoped: a new cache is created on every request
            this.provideSessionResultRequestCacheProvider = LibraryModule_ProvideSessionResultRequestCacheFactory.create(libraryModuleParam);
            this.provideSessionExpiryCoordinatorFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory.create(libraryModuleParam, provideLogSessionEventUseCaseProvider));
            // Device markers are read and written through this one data source, which backs both
            // the get and set device marker use cases.
            this.providesDeviceMarkersDataSourceProvider = DoubleCheck.provider(LibraryModule_ProvidesDeviceMarkersDataSourceFactory.create(libraryModuleParam, providesCoreIoCProvider, providesCryptographerProvider, providesKeyProvider, providesCipherProvider));
            this.provideGetDeviceMarkerUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideGetDeviceMarkerUseCaseFactory.create(libraryModuleParam, providesDeviceMarkersDataSourceProvider));
            this.provideOnboardUserWithUIUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideOnboardUserWithUIUseCaseFactory.create(libraryModuleParam, providesCoreIoCProvider, providesIOCoroutineScopeProvider, providePresentModalSessionWebViewUseCaseProvider, provideCoreWebViewSessionCacheProvider));
            this.provideUserNeedsToAcceptTermsUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideUserNeedsToAcceptTermsUseCaseFactory.create(libraryModuleParam, providesCoreIoCProvider, provideNetworkApiFactoryProvider));
            this.provideUserNeedsToVerifyUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideUserNeedsToVerifyUseCaseFactory.create(libraryModuleParam, providesCoreIoCProvider, provideNetworkApiFactoryProvider));
            this.providesAnalyticsUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvidesAnalyticsUseCaseFactory.create(libraryModuleParam, provideGetDeviceMarkerUseCaseProvider, provideLogEventUseCaseProvider));
            this.provideFitForPlayPresenterProvider = DoubleCheck.provider(LibraryModule_ProvideFitForPlayPresenterFactory.create(libraryModuleParam));
            // Biometrics is the widest binding: it needs the network factory, device markers,
            // onboarding, terms, verification, analytics and the FitForPlay presenter, all of
            // which must already be assigned above.
            this.provideBiometricsSessionUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideBiometricsSessionUseCaseFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, provideDateFormatterProvider, providesCoreIoCProvider, provideLogSessionEventUseCaseProvider, provideGetDeviceMarkerUseCaseProvider, provideOnboardUserWithUIUseCaseProvider, provideUserNeedsToAcceptTermsUseCaseProvider, provideUserNeedsToVerifyUseCaseProvider, providesAnalyticsUseCaseProvider, provideFitForPlayPresenterProvider));
            this.provideIsBiometricsAllowedUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideIsBiometricsAllowedUseCaseFactory.create(libraryModuleParam, providesCoreIoCProvider));
            this.provideAppLifecycleObserverProvider = DoubleCheck.provider(LibraryModule_ProvideAppLifecycleObserverFactory.create(libraryModuleParam, providesCoreIoCProvider));
            // Needs both persistent and remote session stores plus biometrics, expiry and
            // lifecycle pieces; because it is cached, the unscoped request cache passed in here is
            // used only for building this one store.
            this.provideLocalSessionStoreProvider = DoubleCheck.provider(LibraryModule_ProvideLocalSessionStoreFactory.create(libraryModuleParam, providesCoroutineScopeProvider, providesIOCoroutineScopeProvider, providesPersistentSessionStoreProvider, provideRemoteSessionStoreProvider, provideSessionResultRequestCacheProvider, provideSessionExpiryCoordinatorFactoryProvider, provideLogSessionEventUseCaseProvider, provideBiometricsSessionUseCaseProvider, provideIsBiometricsAllowedUseCaseProvider, provideAppLifecycleObserverProvider, provideCoreWebViewSessionCacheProvider, providesCoreIoCProvider));
            // The main scope is only read during SessionManager injection, so its position after
            // the local store does not affect any dependency.
            this.providesMainCoroutineScopeProvider = DoubleCheck.provider(CoroutineModule_ProvidesMainCoroutineScopeFactory.create(coroutineModuleParam));
            this.provideLifecycleOwnerProvider = DoubleCheck.provider(LibraryModule_ProvideLifecycleOwnerFactory.create(libraryModuleParam));
            // Not scoped: a new cache is created on every request
            this.provideUserRequestCacheProvider = LibraryModule_ProvideUserRequestCacheFactory.create(libraryModuleParam);
            // Wired after the local session store because the remote user store below needs both.
            this.provideGetUserUseCaseFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideGetUserUseCaseFactoryFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideLogSessionEventUseCaseProvider, providesCoreIoCProvider));
            // The remote user store reads sessions through the cached local session store, so
            // users and sessions come from the same store instance.
            this.provideRemoteUserStoreProvider = DoubleCheck.provider(LibraryModule_ProvideRemoteUserStoreFactory.create(libraryModuleParam, provideLocalSessionStoreProvider, provideUserRequestCacheProvider, provideGetUserUseCaseFactoryProvider, providesIOCoroutineScopeProvider, provideLogSessionEventUseCaseProvider));
            this.provideCoreWebViewPluginRegistryProvider = DoubleCheck.provider(LibraryModule_ProvideCoreWebViewPluginRegistryFactory.create(libraryModuleParam));
            this.provideSetDeviceMarkerUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideSetDeviceMarkerUseCaseFactory.create(libraryModuleParam, providesDeviceMarkersDataSourceProvider));
            // The new session plugin writes into the same web view session cache and device marker
            // source that the session and analytics paths read.
            this.provideNewSessionCoreWebViewPluginProvider = DoubleCheck.provider(LibraryModule_ProvideNewSessionCoreWebViewPluginFactory.create(libraryModuleParam, providesIOCoroutineScopeProvider, provideCoreWebViewSessionCacheProvider, provideSetDeviceMarkerUseCaseProvider));
            this.provideGetPriorSessionUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideGetPriorSessionUseCaseFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideLogSessionEventUseCaseProvider, providesCoreIoCProvider));
            // Time on site is built only from the analytics use case, which is itself tied to the
            // shared device marker lookup.
            this.provideTimeOnSiteUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideTimeOnSiteUseCaseFactory.create(libraryModuleParam, providesAnalyticsUseCaseProvider));
        }

        /**
         * Sets every injected SessionManager field from the graph. The first call to each get()
         * builds that object and any missing dependencies, and later calls return the cached one.
         * Because CoreIoC is requested first, it exists before anything else asks for it.
         */
        private SessionManager injectSessionManager(SessionManager instance) {
            // Each inject call sets fields on the passed instance and keeps no reference to it.
            SessionManager_MembersInjector.injectCoreIoC(instance, providesCoreIoCProvider.get());
            SessionManager_MembersInjector.injectLocalSessionStore(instance, provideLocalSessionStoreProvider.get());
            SessionManager_MembersInjector.injectCoroutineScope(instance, providesCoroutineScopeProvider.get());
            SessionManager_MembersInjector.injectMainCoroutineScope(instance, providesMainCoroutineScopeProvider.get());
            SessionManager_MembersInjector.injectAppLifecycleObserver(instance, provideAppLifecycleObserverProvider.get());
            SessionManager_MembersInjector.injectLifecycleOwner(instance, provideLifecycleOwnerProvider.get());
            SessionManager_MembersInjector.injectDeltaTStore(instance, provideDeltaTStoreProvider.get());
            SessionManager_MembersInjector.injectRemoteUserStore(instance, provideRemoteUserStoreProvider.get());
            SessionManager_MembersInjector.injectCoreWebViewPluginRegistry(instance, provideCoreWebViewPluginRegistryProvider.get());
            SessionManager_MembersInjector.injectAccountSessionCoreWebViewPlugin(instance, provideAccountSessionCoreWebViewPluginProvider.get());
            SessionManager_MembersInjector.injectNewSessionCoreWebViewPlugin(instance, provideNewSessionCoreWebViewPluginProvider.get());
            // Calls the module method directly instead of going through a provider, so every
            // SessionManager injected gets its own session request cache, while the other fields
            // are shared cached objects.
            SessionManager_MembersInjector.injectSessionRequestCache(instance, LibraryModule_ProvideSessionRequestCacheFactory.provideSessionRequestCache(libraryModule));
            SessionManager_MembersInjector.injectLogSessionEventUseCase(instance, provideLogSessionEventUseCaseProvider.get());
            SessionManager_MembersInjector.injectGetPriorSessionUseCase(instance, provideGetPriorSessionUseCaseProvider.get());
            SessionManager_MembersInjector.injectPersistentSessionDataSource(instance, providesPersistentSessionStoreProvider.get());
            SessionManager_MembersInjector.injectTimeOnSiteUseCase(instance, provideTimeOnSiteUseCaseProvider.get());
            // Returns the same instance it was given, now populated.
            return instance;
        }

        /**
         * Public injection point for LibraryComponent; injecting two SessionManagers from one
         * component makes them share all cached objects.
         */
        @Override
        public void inject(SessionManager manager) {
            injectSessionManager(manager);
        }
    }
}
