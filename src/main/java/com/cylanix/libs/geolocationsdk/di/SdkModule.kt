/*
 * Wires the geolocation SDK's object graph for Dagger. Most @Provides methods build one
 * implementation and bind it to its interface, using dependencies resolved from this module or
 * from bindings supplied elsewhere, such as EventBus, FutureEventBus and
 * IGeolocationThresholdPolicy. Every method carries @SdkScope, so each binding is created once per
 * scoped component and then shared. Stores such as IConfigStore, ILocationStore and ICallbackStore
 * therefore hold state common to all of their consumers. Network calls go from
 * IGeolocationApiNetworkClient through RetrofitWrapper into one Retrofit instance whose OkHttp
 * client runs AuthInterceptor. Two dependency cycles, FeatureFlagManager with SDKStateManager and
 * LogHandler with CallbackStore, are broken by injecting one side as dagger.Lazy.
 */
package com.cylanix.libs.geolocationsdk.di

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.api.GeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.ConfigStore
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlagManager
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.logging.BatteryInfo
import com.cylanix.libs.geolocationsdk.logging.DeviceID
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.LogHandler
import com.cylanix.libs.geolocationsdk.logging.SystemInfo
import com.cylanix.libs.geolocationsdk.network.DeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.permissions.AppStateProvider
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.radar.RadarManager
import com.cylanix.libs.geolocationsdk.retrofit.AuthInterceptor
import com.cylanix.libs.geolocationsdk.retrofit.AuthProvider
import com.cylanix.libs.geolocationsdk.retrofit.GeolocationRetrofitWrapper
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.session.GeolocationSessionStore
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManager
import com.cylanix.libs.geolocationsdk.store.CallbackStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.store.KeyValueStoreManager
import com.cylanix.libs.geolocationsdk.store.LicenseNameStore
import com.cylanix.libs.geolocationsdk.store.LocationStore
import com.cylanix.libs.geolocationsdk.store.ProductStore
import com.cylanix.libs.geolocationsdk.store.RegionStore
import com.cylanix.libs.geolocationsdk.store.SolutionParametersStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsDateHelper
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper

import dagger.Lazy
import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val DEFAULT_PREF = "default-shared-prefs"

/**
 * Takes the consuming app's Context at construction because Dagger cannot create it. Every binding
 * that asks for Context, such as AppConfig and RadarManager, receives this object through
 * providesConsumingAppContext.
 */
@Module
class SdkModule(private val context: Context) {
    @SdkScope
    @Provides
    fun providesConsumingAppContext(): Context {
        return context
    }

    @SdkScope
    @Provides
    fun providesIoC(): ICoreIoC {
        // Hands out the existing CoreIoC.instance rather than constructing one, so the graph and
        // any other reader of CoreIoC.instance see the same object.
        return CoreIoC.instance
    }

    @SdkScope
    @Provides
    fun providesRetryCounter(): GeoUtilsRetryCounter {
        return GeoUtilsRetryCounter()
    }

    @SdkScope
    @Provides
    fun providesAuthStatusChecker(bus: EventBus): GeoUtilsAuthStatusChecker {
        return GeoUtilsAuthStatusChecker(bus)
    }

    @SdkScope
    @Provides
    fun providesConfigStore(): IConfigStore {
        return ConfigStore()
    }

    @SdkScope
    @Provides
    fun providesSessionStore(bus: EventBus): IGeolocationSessionStore {
        return GeolocationSessionStore(bus)
    }

    @SdkScope
    @Provides
    fun providesRetrofitWrapper(retrofit: Retrofit): RetrofitWrapper {
        // Consumers of RetrofitWrapper get a GeolocationRetrofitWrapper around the scoped Retrofit
        // built below, so they all share its base URL and OkHttp client.
        return GeolocationRetrofitWrapper(retrofit = retrofit)
    }

    @SdkScope
    @Provides
    fun providesRetrofit(
        eventBus: EventBus,
        authProvider: IAuthProvider,
        authStatusChecker: GeoUtilsAuthStatusChecker,
        configStore: IConfigStore
    ): Retrofit {
        // AuthInterceptor is added with addInterceptor, so it runs once per call at the
        // application level, before OkHttp follows any redirect. Only the read timeout is raised,
        // to 60 seconds; the other timeouts keep the OkHttp defaults.
        var okHttpConfig = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(
                AuthInterceptor(
                    bus = eventBus,
                    provider = authProvider,
                    authChecker = authStatusChecker
                )
            )

        // Bodies are converted with GsonProvider.fullGsonInstance. Only the config lookup sits
        // inside the try. A URL that baseUrl rejects, for example one without a trailing slash,
        // still throws IllegalArgumentException out of this provider.
        val retrofitConfig = Retrofit.Builder()
            .baseUrl(
                try {
                    // The URL is read once, when Dagger first builds this scoped Retrofit. Later
                    // changes to the config's environment or country never reach this client.
                    // getConfig is called twice, once for the environment and once for the
                    // country.
                    configStore.getConfig().environment.getApiUrl(configStore.getConfig().country)
                } catch (e: Exception) {
                    // Any exception from reading the config falls back to the Prod environment
                    // with Country.US, so graph construction continues instead of failing.
                    Environment.Prod.getApiUrl(Country.US)
                }

            )
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance))
            .client(okHttpConfig.build())
            .build()

        return retrofitConfig
    }

    @SdkScope
    @Provides
    fun providesGeolocationApiNetworkClient(
        eventBus: EventBus,
        retrofit: RetrofitWrapper
    ): IGeolocationApiNetworkClient {
        return GeolocationApiNetworkClient(bus = eventBus, retrofit = retrofit)
    }

    @SdkScope
    @Provides
    fun providesAuthProvider(
        sessionStore: IGeolocationSessionStore,
        configStore: IConfigStore
    ): IAuthProvider {
        // AuthInterceptor in providesRetrofit receives this same scoped instance. It is backed by
        // the shared session and config stores.
        return AuthProvider(
            sessionStore = sessionStore,
            configStore = configStore
        )
    }

    @SdkScope
    @Provides
    @Named(DEFAULT_PREF)
    fun providesDefaultSharedPrefs(appConfig: AppConfig): IKeyValueStoreManager {
        // Backs the DEFAULT_PREF-qualified key-value store. AppStateProvider and LocationStore
        // both receive this one instance.
        return KeyValueStoreManager(
            appConfig = appConfig
        )
    }

    @SdkScope
    @Provides
    fun providesAppConfig(context: Context): AppConfig {
        // Built from the Context bound above, so AppConfig wraps the consuming app's context.
        return AppConfig(context = context)
    }

    @SdkScope
    @Provides
    fun providesAppStateProvider(
        @Named(DEFAULT_PREF) sharedPrefStore: IKeyValueStoreManager,
        appConfig: AppConfig
    ): IAppStateProvider {
        return AppStateProvider(
            sharedPref = sharedPrefStore,
            appConfig = appConfig
        )
    }

    @SdkScope
    @Provides
    fun providesMainHandler(): Handler {
        // Bound to the main looper, so anything posted through this Handler runs on the Android
        // main thread, whatever thread posts it.
        return Handler(Looper.getMainLooper())
    }

    @SdkScope
    @Provides
    fun providesLicenseNameStore(): ILicenseNameStore {
        return LicenseNameStore()
    }

    @SdkScope
    @Provides
    fun providesCallbackStore(logHandler: ILogHandler): ICallbackStore {
        // CallbackStore needs ILogHandler, while LogHandler takes Lazy<ICallbackStore>. The Lazy
        // on the LogHandler side lets Dagger build this pair without reporting a dependency cycle.
        return CallbackStore(logHandler = logHandler)
    }

    @SdkScope
    @Provides
    fun providesIRegionStore(bus: EventBus): IRegionStore {
        return RegionStore(bus)
    }

    @SdkScope
    @Provides
    fun providesProductStore(bus: EventBus): IProductStore {
        // Every consumer of IProductStore starts with product set to ProductArea.Sportsbook until
        // something assigns another value.
        return ProductStore(bus).apply { product = ProductArea.Sportsbook }
    }

    @SdkScope
    @Provides
    fun providesAppLifecycleObserver(futureEventBus: FutureEventBus): AppLifecycleObserver {
        return AppLifecycleObserver(bus = futureEventBus)
    }

    @SdkScope
    @Provides
    fun providesDeviceID(@Named("deviceID") deviceID: IAttributeProvider): DeviceID {
        // The cast succeeds because providesDeviceIDAttributeProvider constructs a DeviceID, and
        // scoping makes this the same object as the @Named("deviceID") binding. If that provider
        // returned another IAttributeProvider type, this cast would throw ClassCastException.
        return deviceID as DeviceID
    }

    @SdkScope
    @Provides
    fun providesSolutionParametersStore(): ISolutionParametersStore {
        return SolutionParametersStore()
    }

    @SdkScope
    @Provides
    @Named("deviceID")
    fun providesDeviceIDAttributeProvider(appConfig: AppConfig): IAttributeProvider {
        // Both named IAttributeProvider bindings are built from the shared AppConfig;
        // providesSystemInfo combines them.
        return DeviceID(appConfig = appConfig)
    }

    @SdkScope
    @Provides
    @Named("batteryInfo")
    fun providesBatteryInfo(appConfig: AppConfig): IAttributeProvider {
        return BatteryInfo(appConfig = appConfig)
    }

    @SdkScope
    @Provides
    fun providesFeatureFlagManager(
        appConfig: AppConfig,
        deviceID: DeviceID,
        sdkStateManager: Lazy<ISDKStateManager>
    ): IFeatureFlagManager {
        // sdkStateManager is injected as Lazy because SDKStateManager itself needs
        // IFeatureFlagManager. Without Lazy, Dagger would reject the graph as cyclic.
        return FeatureFlagManager(
            appConfig = appConfig,
            deviceID = deviceID,
            sdkStateManager = sdkStateManager
        )
    }

    @SdkScope
    @Provides
    fun providesSDKStateManager(
        featureFlagManager: IFeatureFlagManager
    ): ISDKStateManager {
        return SDKStateManager(
            featureFlagManager = featureFlagManager
        )
    }

    @SdkScope
    @Provides
    fun providesLocationStore(
        @Named(DEFAULT_PREF) sharedPrefStore: IKeyValueStoreManager,
        eventBus: EventBus,
        featureFlagManager: IFeatureFlagManager
    ): ILocationStore {
        // LocationStore persists through the DEFAULT_PREF store. The same instance also appears
        // among LogHandler's global attribute providers.
        return LocationStore(sharedPrefStore, eventBus, featureFlagManager)
    }

    @SdkScope
    @Provides
    @Named("systemInfo")
    fun providesSystemInfo(
        @Named("deviceID") deviceID: IAttributeProvider,
        @Named("batteryInfo") batteryInfo: IAttributeProvider
    ): IAttributeProvider {
        // Because both inputs are scoped, the deviceID passed here is the same DeviceID object
        // that FeatureFlagManager receives unqualified.
        return SystemInfo(
            deviceID = deviceID,
            batteryInfo = batteryInfo
        )
    }

    @SdkScope
    @Provides
    fun providesLogHandler(
        callbackStore: Lazy<ICallbackStore>,
        configStore: IConfigStore,
        locationStore: ILocationStore,
        appLifecycleObserver: AppLifecycleObserver,
        @Named("systemInfo") systemInfo: IAttributeProvider,
        featureFlagManager: IFeatureFlagManager,
        sdkStateManager: ISDKStateManager,
        solutionParametersStore: ISolutionParametersStore
    ): ILogHandler {
        // Each entry in globalAttributeProviders is the scoped instance shared with the rest of
        // the graph. LogHandler therefore reads the live state that the SDK's stores and managers
        // hold at runtime.
        return LogHandler(
            callbackStore = callbackStore,
            globalAttributeProviders = listOf(
                configStore,
                locationStore,
                appLifecycleObserver,
                systemInfo,
                featureFlagManager,
                sdkStateManager,
                solutionParametersStore
            )
        )
    }

    @SdkScope
    @Provides
    fun providesProcessLifecycle(): Lifecycle {
        // Returns the process-wide lifecycle from ProcessLifecycleOwner, which follows the whole
        // app rather than any single activity.
        return ProcessLifecycleOwner.get().lifecycle
    }

    @SdkScope
    @Provides
    fun providesDateHelper(): IGeoUtilsDateHelper {
        return GeoUtilsDateHelper()
    }

    @SdkScope
    @Provides
    fun providesSolutionSwitchboardUseCase(
        apiClient: IGeolocationApiNetworkClient,
        futureEventBus: FutureEventBus,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
        sdkStateManager: ISDKStateManager,
        solutionParametersStore: ISolutionParametersStore,
        configStore: IConfigStore,
        featureFlagManager: IFeatureFlagManager,
        radarManager: IRadarManager
    ): SolutionSwitchboardUseCase {
        // Arguments are positional, so their order must match the SolutionSwitchboardUseCase
        // constructor. radarManager comes from provideRadarManager at the end of this module.
        return SolutionSwitchboardUseCase(
            apiClient,
            futureEventBus,
            callbackStore,
            logHandler,
            sdkStateManager,
            solutionParametersStore,
            configStore,
            featureFlagManager,
            radarManager
        )
    }

    @SdkScope
    @Provides
    fun providesGeolocationFailureUseCase(
        futureEventBus: FutureEventBus,
        regionStore: IRegionStore,
        productStore: IProductStore,
        sessionStore: IGeolocationSessionStore,
        thresholdPolicy: IGeolocationThresholdPolicy,
        callbackStore: ICallbackStore,
        solutionParametersStore: ISolutionParametersStore,
        configStore: IConfigStore,
        sdkStateManager: ISDKStateManager,
        featureFlagManager: IFeatureFlagManager
    ): GeolocationFailureUseCase {
        // Positional arguments again: their order must track the GeolocationFailureUseCase
        // constructor. thresholdPolicy is the one dependency not provided by this module.
        return GeolocationFailureUseCase(
            futureEventBus,
            regionStore,
            productStore,
            sessionStore,
            thresholdPolicy,
            callbackStore,
            solutionParametersStore,
            configStore,
            sdkStateManager,
            featureFlagManager
        )
    }

    @SdkScope
    @Provides
    fun providesManualIPAddressUseCase(
        bus: FutureEventBus,
        locationStore: ILocationStore,
        regionStore: IRegionStore,
        apiNetworkClient: IGeolocationApiNetworkClient,
        logHandler: ILogHandler
    ): ManualIPAddressUseCase {
        // The use case shares its network client with SolutionSwitchboardUseCase. It shares its
        // location and region stores with every other consumer of those stores.
        return ManualIPAddressUseCase(
            bus,
            locationStore,
            regionStore,
            apiNetworkClient,
            logHandler
        )
    }

    @SdkScope
    @Provides
    fun providesDeviceConnectivityManager(
        bus: FutureEventBus,
        appConfig: AppConfig
    ): IDeviceConnectivityManager {
        return DeviceConnectivityManager(
            bus,
            appConfig
        )
    }

    @SdkScope
    @Provides
    fun provideRadarManager(
        context: Context,
        callbackStore: ICallbackStore,
        appConfig: AppConfig,
        configStore: IConfigStore,
        bus: EventBus,
        logHandler: ILogHandler,
    ): IRadarManager {
        // RadarManager receives the same Context, callback store, config store and log handler
        // instances as the rest of the graph.
        return RadarManager(
            context,
            callbackStore,
            appConfig,
            configStore,
            bus,
            logHandler,
        )
    }
}
