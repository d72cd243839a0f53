/*
 * Wires the account-session library's object graph for Dagger: each @Provides method builds one
 * dependency from bindings the component already holds. Most bindings carry @LibraryScope, so one
 * instance is shared per component. The three request-cache providers without a scope give each
 * injection site a new RequestCache. The IoC container, crypto helpers and logger feed the
 * device-marker source, interceptors and RetrofitFactory; these feed the use cases, which feed the
 * local and remote session stores and the web-view plugins. @Named qualifiers keep same-typed
 * bindings apart, such as the four interceptors and two coroutine scopes, and must match exactly
 * where they are injected.
 */
package com.cylanix.core.libs.accountsession.di

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.accountcommon.CoreWebViewFactory
import com.cylanix.core.libs.accountcommon.ICoreWebViewFactory
import com.cylanix.core.libs.accountcommon.usecase.FeatureFlagUseCase
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter
import com.cylanix.core.libs.accountsession.AppLifecycleObserver
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.deltat.DeltaTStore
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore
import com.cylanix.core.libs.accountsession.keychain.AlgorithmParameters
import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.Cryptographer
import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters
import com.cylanix.core.libs.accountsession.keychain.ICryptographer
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider
import com.cylanix.core.libs.accountsession.keychain.KeyProvider
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.network.BasicAuthInterceptor
import com.cylanix.core.libs.accountsession.network.DeltaTInterceptor
import com.cylanix.core.libs.accountsession.network.LoggingInterceptor
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore
import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory
import com.cylanix.core.libs.accountsession.store.ISessionStore
import com.cylanix.core.libs.accountsession.store.LocalSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteUserStore
import com.cylanix.core.libs.accountsession.store.SessionExpiryCoordinatorFactory
import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.usecase.AnalyticsUseCase
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase
import com.cylanix.core.libs.accountsession.usecase.DeleteSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.GetDeviceMarkerUseCase
import com.cylanix.core.libs.accountsession.usecase.GetPriorSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.GetUserUseCase
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.IGetUserUseCase
import com.cylanix.core.libs.accountsession.usecase.ITimeOnSiteUseCase
import com.cylanix.core.libs.accountsession.usecase.IsBiometricsAllowedUseCase
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.usecase.OnboardUserWithUIUseCase
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase
import com.cylanix.core.libs.accountsession.usecase.RefreshSessionUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.SetDeviceMarkerUseCase
import com.cylanix.core.libs.accountsession.usecase.TimeOnSiteUseCase
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToAcceptTermsUseCase
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToVerifyUseCase
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.accountsession.utils.ExternalURLHandler
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The CORE_PX_INTERCEPTOR provider throws IllegalArgumentException when the container has no
 * ICorePx, or when it has no pxInterceptor. ICorePx must therefore be registered before Dagger
 * builds anything that injects that interceptor; the failure happens at injection time, not when
 * the module is created.
 */
@Module
internal class LibraryModule {

    // ICorePx comes from another library and is resolved through the IoC container
    @LibraryScope
    @Provides
    @Named("CORE_PX_INTERCEPTOR")
    fun provideCorePxInterceptor(coreIoC: ICoreIoC): Interceptor =
        coreIoC.resolve(ICorePx::class.java)?.pxInterceptor
            ?: throw IllegalArgumentException("Make sure to initialize ICorePx")


    /**
     * Returns the shared CoreIoC instance rather than a new container. Every provider here that
     * takes ICoreIoC therefore resolves through the same registry that ICorePx is looked up in.
     */
    @LibraryScope
    @Provides
    fun providesCoreIoC(): ICoreIoC = CoreIoC.instance

    /**
     * KeyProvider receives the same scoped IAlgorithmParameters instance as CipherProvider, so key
     * and cipher creation read one set of algorithm settings.
     */
    @LibraryScope
    @Provides
    fun providesKeyProvider(
        algorithmParameters: IAlgorithmParameters,
        logSessionEventUseCase: LogSessionEventUseCase,
    ): IKeyProvider = KeyProvider(algorithmParameters, logSessionEventUseCase)

    /**
     * Cryptographer needs no inputs; the scope keeps a single instance for
     * DeviceMarkersDataSource.
     */
    @LibraryScope
    @Provides
    fun providesCryptographer(): ICryptographer = Cryptographer()

    /**
     * Scoped, so GetDeviceMarkerUseCase and SetDeviceMarkerUseCase both receive this one object
     * and read and write through the same source. The crypto arguments are passed positionally in
     * constructor order.
     */
    @LibraryScope
    @Provides
    fun providesDeviceMarkersDataSource(
        coreIoC: ICoreIoC,
        cryptographer: ICryptographer,
        keyProvider: IKeyProvider,
        cipherProvider: CipherProvider,
    ): DeviceMarkersDataSource = DeviceMarkersDataSource(coreIoC, cryptographer, keyProvider, cipherProvider)

    /**
     * Bound as the concrete CipherProvider class, not an interface, so DeviceMarkersDataSource
     * depends on this implementation directly.
     */
    @LibraryScope
    @Provides
    fun providesCipherProvider(
        algorithmParameters: IAlgorithmParameters,
        logSessionEventUseCase: LogSessionEventUseCase,
    ): CipherProvider = CipherProvider(algorithmParameters, logSessionEventUseCase)

    /**
     * One AlgorithmParameters per scope, shared by KeyProvider and CipherProvider.
     */
    @LibraryScope
    @Provides
    fun providesAlgorithmParameters(): IAlgorithmParameters = AlgorithmParameters()

    /**
     * AnalyticsUseCase reads device markers through GetDeviceMarkerUseCase and sends events to
     * LogEventUseCase. The scoped instance is shared by BiometricsSessionUseCase and
     * TimeOnSiteUseCase.
     */
    @LibraryScope
    @Provides
    fun providesAnalyticsUseCase(
        getDeviceMarkerUseCase: GetDeviceMarkerUseCase,
        logEventUseCase: LogEventUseCase,
    ): AnalyticsUseCase = AnalyticsUseCase(getDeviceMarkerUseCase, logEventUseCase)

    /**
     * ExternalURLHandler needs only the container; its one consumer here is
     * AccountSessionCoreWebViewPlugin.
     */
    @LibraryScope
    @Provides
    fun providesExternalURLHandler(
        coreIoC: ICoreIoC,
    ): IExternalURLHandler = ExternalURLHandler(coreIoC)

    /**
     * Unscoped, so each injection site gets its own cache. Its consumer here, RemoteUserStore, is
     * scoped, so that store's cache lives as long as the store does.
     */
    @Provides
    fun provideUserRequestCache(): IRequestCache<User?> = RequestCache()

    /**
     * Unscoped like the other plain request caches: every request for this type builds a new
     * RequestCache instance.
     */
    @Provides
    fun provideSessionRequestCache(): IRequestCache<ISession> = RequestCache()

    /**
     * Neither qualified nor scoped, so this is the cache LocalSessionStore receives. It is a
     * different object from the REMOTE_SESSION_CACHE binding, so local and remote session results
     * never share one cache.
     */
    @Provides
    fun provideSessionResultRequestCache(): IRequestCache<SessionResult> = RequestCache()

    /**
     * DeltaTStore wraps CalculateDeltaTUseCase; because it is scoped, DeltaTInterceptor gets this
     * same store instance.
     */
    @LibraryScope
    @Provides
    fun provideDeltaTStore(
        calculateDeltaTUseCase: CalculateDeltaTUseCase,
    ): IDeltaTStore = DeltaTStore(calculateDeltaTUseCase)

    /**
     * Four Interceptor bindings share one type, so each needs its own qualifier; an unqualified
     * Interceptor request, or two with the same name, would fail Dagger's graph check.
     */
    @LibraryScope
    @Provides
    @Named("DELTA_T_INTERCEPTOR")
    fun provideDeltaTInterceptor(
        deltaTStore: IDeltaTStore
    ): Interceptor = DeltaTInterceptor(deltaTStore)

    /**
     * Sends network logging through LogSessionEventUseCase, the same scoped logger the stores and
     * use cases use.
     */
    @LibraryScope
    @Provides
    @Named("LOGGING_INTERCEPTOR")
    fun provideLoggingInterceptor(
        logSessionEventUseCase: LogSessionEventUseCase
    ): Interceptor = LoggingInterceptor(logSessionEventUseCase)

    /**
     * Built from the container and the session logger; its qualifier lets a client builder pick it
     * separately from the other three interceptors.
     */
    @LibraryScope
    @Provides
    @Named("BASIC_AUTH_INTERCEPTOR")
    fun provideBasicAuthInterceptor(
        coreIoC: ICoreIoC,
        logSessionEventUseCase: LogSessionEventUseCase,
    ): Interceptor = BasicAuthInterceptor(coreIoC, logSessionEventUseCase)

    /**
     * Lazy defers creating OkHttpClient until RetrofitFactory first calls get(), and later get()
     * calls return that same client. The client is not built when this factory is.
     */
    @LibraryScope
    @Provides
    fun provideNetworkApiFactory(
        okHttpClient: Lazy<OkHttpClient>,
        coreIoC: ICoreIoC
    ): RetrofitFactory = RetrofitFactory(okHttpClient, coreIoC)

    /**
     * The factory is scoped, but it is a lambda that builds a new GetUserUseCase on each call. SAM
     * conversion makes this work because IGetUserUseCaseFactory is a single-method interface.
     */
    @LibraryScope
    @Provides
    fun provideGetUserUseCaseFactory(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        logSessionEventUseCase: LogSessionEventUseCase,
        coreIoC: ICoreIoC,
    ): IGetUserUseCaseFactory = IGetUserUseCaseFactory {
        // Each call constructs a fresh use case, so no GetUserUseCase instance is shared between
        // calls. Only the captured IO scope, RetrofitFactory, logger and container are shared.
        GetUserUseCase(
            coroutineScope,
            retrofitFactory,
            logSessionEventUseCase,
            coreIoC,
        )
    }

    /**
     * logSessionEventUseCase is passed by name, so the call still binds it correctly wherever that
     * parameter sits. Any constructor parameters it skips keep their defaults.
     */
    @LibraryScope
    @Provides
    fun provideCalculateDeltaTUseCase(
        dateFormatter: DateFormatter,
        logSessionEventUseCase: LogSessionEventUseCase,
    ): CalculateDeltaTUseCase = CalculateDeltaTUseCase(dateFormatter, logSessionEventUseCase = logSessionEventUseCase)

    /**
     * Reads markers from the shared DeviceMarkersDataSource; AnalyticsUseCase and
     * BiometricsSessionUseCase depend on it.
     */
    @LibraryScope
    @Provides
    fun provideGetDeviceMarkerUseCase(
        deviceMarkersDataSource: DeviceMarkersDataSource,
    ): GetDeviceMarkerUseCase = GetDeviceMarkerUseCase(deviceMarkersDataSource)

    /**
     * Writes through the same DeviceMarkersDataSource instance the getter reads from;
     * NewSessionCoreWebViewPlugin is its consumer here.
     */
    @LibraryScope
    @Provides
    fun provideSetDeviceMarkerUseCase(
        deviceMarkersDataSource: DeviceMarkersDataSource,
    ): SetDeviceMarkerUseCase = SetDeviceMarkerUseCase(deviceMarkersDataSource)

    /**
     * Unlike GetUserUseCase, which its factory builds per call, this use case is one scoped
     * instance that runs on the IO coroutine scope.
     */
    @LibraryScope
    @Provides
    fun provideGetPriorSessionUseCase(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        logSessionEventUseCase: LogSessionEventUseCase,
        coreIoC: ICoreIoC,
    ): IGetPriorSessionUseCase = GetPriorSessionUseCase(
        coroutineScope,
        retrofitFactory,
        logSessionEventUseCase,
        coreIoC
    )

    /**
     * Bound as IDeletableSessionStore, not as DeleteSessionUseCase, and RemoteSessionStore asks
     * for it by this exact name. Consumers see only the interface.
     */
    @LibraryScope
    @Provides
    @Named("DELETE_SESSION_USE_CASE")
    fun provideDeleteSessionUseCase(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        logSessionEventUseCase: LogSessionEventUseCase,
    ): IDeletableSessionStore = DeleteSessionUseCase(retrofitFactory, coroutineScope, logSessionEventUseCase)

    /**
     * Only the logger is needed; LocalSessionStore uses this factory to create its expiry
     * coordinators.
     */
    @LibraryScope
    @Provides
    fun provideSessionExpiryCoordinatorFactory(
        logSessionEventUseCase: LogSessionEventUseCase
    ): ISessionExpiryCoordinatorFactory = SessionExpiryCoordinatorFactory(logSessionEventUseCase)

    /**
     * Hands RemoteSessionStore a factory, so refresh use cases are created on demand from the IO
     * scope, RetrofitFactory, DateFormatter and logger.
     */
    @LibraryScope
    @Provides
    fun provideRefreshSessionUseCaseFactory(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        dateFormatter: DateFormatter,
        logSessionEventUseCase: LogSessionEventUseCase
    ): IRefreshSessionUseCaseFactory = RefreshSessionUseCaseFactory(
        retrofitFactory,
        coroutineScope,
        dateFormatter,
        logSessionEventUseCase
    )

    /**
     * Arguments are passed positionally and in a different order from this parameter list. The
     * DEFAULT scope goes first and the IO scope goes twelfth and last, so both CoroutineScope
     * slots share a type. Reordering LocalSessionStore's constructor would still compile but would
     * silently swap the scopes. The remote store arrives under the REMOTE_SESSION_STORE name, and
     * the cache is the unqualified, unscoped one.
     */
    @LibraryScope
    @Provides
    fun provideLocalSessionStore(
        @Named("DEFAULT_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        @Named("IO_COROUTINE_SCOPE") ioCoroutineScope: CoroutineScope,
        @Named("PERSISTENT_SESSION_DATA_SOURCE") persistentSessionDataSource: ISessionDataSource,
        @Named("REMOTE_SESSION_STORE") remoteSessionStore: ISessionStore,
        requestCache: IRequestCache<SessionResult>,
        sessionExpiryCoordinatorFactory: ISessionExpiryCoordinatorFactory,
        logSessionEventUseCase: LogSessionEventUseCase,
        biometricsSessionUseCase: BiometricsSessionUseCase,
        isBiometricsAllowedUseCase: IsBiometricsAllowedUseCase,
        appLifecycleObserver: AppLifecycleObserver,
        coreWebViewSessionCache: CoreWebViewSessionCache,
        coreIoC: ICoreIoC,
    ): IObservableSessionStore = LocalSessionStore(
        coroutineScope, persistentSessionDataSource, remoteSessionStore,
        requestCache, logSessionEventUseCase, biometricsSessionUseCase,
        isBiometricsAllowedUseCase, appLifecycleObserver, sessionExpiryCoordinatorFactory,
        coreWebViewSessionCache, coreIoC, ioCoroutineScope
    )

    /**
     * Takes the scoped REMOTE_SESSION_CACHE, which is also injected into
     * AccountSessionCoreWebViewPlugin, so both hold one cache object. The delete use case comes in
     * through its named IDeletableSessionStore binding.
     */
    @LibraryScope
    @Provides
    fun provideRemoteSessionStore(
        @Named("DEFAULT_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        refreshSessionUseCaseFactory: IRefreshSessionUseCaseFactory,
        getSessionWithUIUseCaseFactory: IGetSessionWithUIUseCaseFactory,
        @Named("DELETE_SESSION_USE_CASE") deleteSessionUseCase: IDeletableSessionStore,
        @Named("REMOTE_SESSION_CACHE") requestCache: IRequestCache<SessionResult>,
        logSessionEventUseCase: LogSessionEventUseCase
    ): ISessionStore = RemoteSessionStore(
        coroutineScope,
        refreshSessionUseCaseFactory,
        getSessionWithUIUseCaseFactory,
        deleteSessionUseCase,
        requestCache,
        logSessionEventUseCase,
    )

    /**
     * Given IObservableSessionStore, the local store, rather than the remote ISessionStore, and an
     * unscoped User? cache that belongs to this store alone.
     */
    @LibraryScope
    @Provides
    fun provideRemoteUserStore(
        localSessionStore: IObservableSessionStore,
        userRequestCache: IRequestCache<User?>,
        getUserUseCaseFactory: IGetUserUseCaseFactory,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        logSessionEventUseCase: LogSessionEventUseCase,
    ): IReadyOnlyUserStore = RemoteUserStore(
        localSessionStore,
        userRequestCache,
        getUserUseCaseFactory,
        coroutineScope,
        logSessionEventUseCase
    )

    /**
     * Built from the container and RetrofitFactory; BiometricsSessionUseCase is its consumer.
     */
    @LibraryScope
    @Provides
    fun provideUserNeedsToVerifyUseCase(
        coreIoC: ICoreIoC,
        retrofitFactory: RetrofitFactory
    ): UserNeedsToVerifyUseCase = UserNeedsToVerifyUseCase(coreIoC, retrofitFactory)

    /**
     * Same inputs as the verify check; also consumed by BiometricsSessionUseCase.
     */
    @LibraryScope
    @Provides
    fun provideUserNeedsToAcceptTermsUseCase(
        coreIoC: ICoreIoC,
        retrofitFactory: RetrofitFactory
    ): UserNeedsToAcceptTermsUseCase = UserNeedsToAcceptTermsUseCase(coreIoC, retrofitFactory)

    /**
     * Generic modal web-view use case, built with the scoped CoreWebViewFactory; the session
     * variant below wraps this instance.
     */
    @LibraryScope
    @Provides
    fun providePresentModalWebViewUseCase(
        coreIoC: ICoreIoC,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        coreWebViewFactory: ICoreWebViewFactory
    ): PresentModalWebViewUseCase = PresentModalWebViewUseCase(coreIoC, coroutineScope, coreWebViewFactory)

    /**
     * Pairs the generic modal use case with AccountSessionCoreWebViewPlugin, so the session modal
     * is shown with that plugin attached.
     */
    @LibraryScope
    @Provides
    fun providePresentModalSessionWebViewUseCase(
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        presentModalWebViewUseCase: PresentModalWebViewUseCase,
        accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
    ): PresentModalSessionWebViewUseCase = PresentModalSessionWebViewUseCase(
        coroutineScope, presentModalWebViewUseCase, accountSessionCoreWebViewPlugin
    )

    /**
     * Gets the same scoped CoreWebViewSessionCache as LocalSessionStore and
     * NewSessionCoreWebViewPlugin, so all three see one session cache.
     */
    @LibraryScope
    @Provides
    fun provideOnboardUserWithUIUseCase(
        coreIoC: ICoreIoC,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
        coreWebViewSessionCache: CoreWebViewSessionCache
    ): OnboardUserWithUIUseCase = OnboardUserWithUIUseCase(
        coreIoC, coroutineScope, presentModalSessionWebViewUseCase, coreWebViewSessionCache
    )

    /**
     * Ten dependencies are passed positionally in parameter order; the result is injected into
     * LocalSessionStore.
     */
    @LibraryScope
    @Provides
    fun provideBiometricsSessionUseCase(
        retrofitFactory: RetrofitFactory,
        dateFormatter: DateFormatter,
        coreIoC: ICoreIoC,
        logSessionEventUseCase: LogSessionEventUseCase,
        getDeviceMarkerUseCase: GetDeviceMarkerUseCase,
        onboardUserWithUIUseCase: OnboardUserWithUIUseCase,
        userNeedsToAcceptTermsUseCase: UserNeedsToAcceptTermsUseCase,
        userNeedsToVerifyUseCase: UserNeedsToVerifyUseCase,
        analyticsUseCase: AnalyticsUseCase,
        fitForPlayPresenter: FitForPlayPresenter
    ): BiometricsSessionUseCase = BiometricsSessionUseCase(
        retrofitFactory, dateFormatter, coreIoC, logSessionEventUseCase,
        getDeviceMarkerUseCase, onboardUserWithUIUseCase, userNeedsToAcceptTermsUseCase,
        userNeedsToVerifyUseCase, analyticsUseCase, fitForPlayPresenter
    )

    /**
     * The last two arguments are named, so they bind by name rather than position.
     * remoteSessionCache is the shared REMOTE_SESSION_CACHE instance.
     */
    @LibraryScope
    @Provides
    fun provideAccountSessionCoreWebViewPlugin(
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        coreIoC: ICoreIoC,
        externalURLHandler: IExternalURLHandler,
        logSessionEventUseCase: LogSessionEventUseCase,
        @Named("REMOTE_SESSION_CACHE") remoteSessionCache: IRequestCache<SessionResult>
    ): AccountSessionCoreWebViewPlugin =
            AccountSessionCoreWebViewPlugin(
                coroutineScope, coreIoC, externalURLHandler,
                logSessionEventUseCase = logSessionEventUseCase,
                remoteSessionCache = remoteSessionCache
            )

    /**
     * Combines the shared web-view session cache with SetDeviceMarkerUseCase, so this plugin
     * writes through the same marker source that the getters read.
     */
    @LibraryScope
    @Provides
    fun provideNewSessionCoreWebViewPlugin(
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        coreWebViewSessionCache: CoreWebViewSessionCache,
        setDeviceMarkerUseCase: SetDeviceMarkerUseCase
    ): NewSessionCoreWebViewPlugin =
            NewSessionCoreWebViewPlugin(coroutineScope, coreWebViewSessionCache, setDeviceMarkerUseCase)

    /**
     * Returns the registry's shared instance instead of creating a registry per component.
     */
    @LibraryScope
    @Provides
    fun provideCoreWebViewPluginRegistry(): ICoreWebViewPluginRegistry =
            CoreWebViewPluginRegistry.instance

    /**
     * One instance per scope, shared by LocalSessionStore, OnboardUserWithUIUseCase and
     * NewSessionCoreWebViewPlugin.
     */
    @LibraryScope
    @Provides
    fun provideCoreWebViewSessionCache(): CoreWebViewSessionCache =
            CoreWebViewSessionCache()

    /**
     * Injected only into PresentModalWebViewUseCase here.
     */
    @LibraryScope
    @Provides
    fun provideCoreWebViewFactory(): ICoreWebViewFactory =
            CoreWebViewFactory()

    /**
     * Shared by CalculateDeltaTUseCase, RefreshSessionUseCaseFactory and BiometricsSessionUseCase.
     */
    @LibraryScope
    @Provides
    fun provideDateFormatter(): DateFormatter =
            DateFormatter()

    /**
     * ProcessLifecycleOwner reports the lifecycle of the app process as a whole, not of any single
     * activity.
     */
    @LibraryScope
    @Provides
    fun provideLifecycleOwner(): LifecycleOwner =
            ProcessLifecycleOwner.get()

    /**
     * Built from the container and injected into LocalSessionStore.
     */
    @LibraryScope
    @Provides
    fun provideAppLifecycleObserver(
            coreIoC: ICoreIoC
    ): AppLifecycleObserver =
            AppLifecycleObserver(coreIoC)

    /**
     * Reports time on site through the shared AnalyticsUseCase.
     */
    @LibraryScope
    @Provides
    fun provideTimeOnSiteUseCase(
            analyticsUseCase: AnalyticsUseCase
    ): ITimeOnSiteUseCase =
            TimeOnSiteUseCase(analyticsUseCase)

    /**
     * Built from the container; LocalSessionStore takes it along with BiometricsSessionUseCase.
     */
    @LibraryScope
    @Provides
    fun provideIsBiometricsAllowedUseCase(
        coreIoC: ICoreIoC
    ): IsBiometricsAllowedUseCase =
            IsBiometricsAllowedUseCase(coreIoC)

    /**
     * Scoped and qualified, unlike the plain SessionResult cache. The RemoteSessionStore and
     * AccountSessionCoreWebViewPlugin injection sites both receive this single instance.
     */
    @LibraryScope
    @Provides
    @Named("REMOTE_SESSION_CACHE")
    fun provideRemoteSessionCache(): IRequestCache<SessionResult> = RequestCache()

    /**
     * Returns the FeatureFlagUseCase shared instance rather than constructing one.
     */
    @LibraryScope
    @Provides
    fun provideFeatureFlagUseCase(): FeatureFlagUseCase = FeatureFlagUseCase.instance

    /**
     * Shared by AnalyticsUseCase and LogSessionEventUseCase.
     */
    @LibraryScope
    @Provides
    fun provideLogEventUseCase(
        coreIoC: ICoreIoC,
    ): LogEventUseCase = LogEventUseCase(coreIoC)

    /**
     * Wraps LogEventUseCase. Most providers here take this logger, and the scope gives them all
     * one instance.
     */
    @LibraryScope
    @Provides
    fun provideLogSessionEventUseCase(
        logEventUseCase: LogEventUseCase
    ): LogSessionEventUseCase = LogSessionEventUseCase(logEventUseCase)

    /**
     * Built through FitForPlayPresenter.create() once per scope, then injected into
     * BiometricsSessionUseCase.
     */
    @LibraryScope
    @Provides
    fun provideFitForPlayPresenter(): FitForPlayPresenter = FitForPlayPresenter.create()

    companion object
}
