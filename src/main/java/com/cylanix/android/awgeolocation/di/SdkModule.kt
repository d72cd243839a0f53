/*
 * Builds the SDK's Dagger object graph from the host app's Context. Each @Provides method turns
 * dependencies from the graph into one SDK type, and each one marked @SdkScope is built once per
 * component and then shared. The Context feeds AppConfig, which backs the default-shared-prefs
 * store, the device and battery attribute providers and the state and location stores. Requests go
 * from the config store and auth provider into OkHttp, Retrofit, its wrapper and the API client,
 * which the VelveTec use cases use with the shared stores. The callback store and log handler
 * depend on each other, and Lazy breaks that cycle.
 */
package com.cylanix.android.awgeolocation.di

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.api.GeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.config.ConfigStore
import com.cylanix.android.awgeolocation.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.velvetec.GeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.android.awgeolocation.logging.BatteryInfo
import com.cylanix.android.awgeolocation.logging.DeviceID
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogHandler
import com.cylanix.android.awgeolocation.logging.SystemInfo
import com.cylanix.android.awgeolocation.permissions.AppStateProvider
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider
import com.cylanix.android.awgeolocation.retrofit.AuthInterceptor
import com.cylanix.android.awgeolocation.retrofit.AuthProvider
import com.cylanix.android.awgeolocation.retrofit.GeolocationRetrofitWrapper
import com.cylanix.android.awgeolocation.retrofit.GsonProvider
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.session.GeolocationSessionStore
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.CallbackStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.android.awgeolocation.store.KeyValueStoreManager
import com.cylanix.libs.geolocationsdk.store.LicenseNameStore
import com.cylanix.android.awgeolocation.store.LicenseStore
import com.cylanix.android.awgeolocation.store.LocationStore
import com.cylanix.libs.geolocationsdk.store.ProductStore
import com.cylanix.android.awgeolocation.store.RegionStore
import com.cylanix.android.awgeolocation.usecases.VelveTecFlowUseCase
import com.cylanix.android.awgeolocation.usecases.VelveTecLicenseUseCase
import com.cylanix.android.awgeolocation.usecases.VelveTecLocationUseCase
import com.cylanix.android.awgeolocation.usecases.VelveTecRequestQueueUseCase
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsDateHelper
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus

import dagger.Lazy
import com.cylanix.android.awgeolocation.store.IStateStore
import com.cylanix.android.awgeolocation.store.StateStore
import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory as GsonConverter

/**
 * Wire up the singletons we need to expose relating to the sdk
 */
@Module
class SdkModule(private val context: Context) {

    /**
     * Hands back the Context given to the module constructor. AppConfig receives it through the
     * graph, so whichever Context the host passes in is the one every Context-based dependency
     * here sees.
     */
    @SdkScope
    @Provides
    fun providesConsumingAppContext(): Context {
        return context
    }

    /**
     * Exposes the scoped Retrofit from providesRetrofit behind the RetrofitWrapper type, which is
     * the type the API network client provider below asks for.
     */
    @SdkScope
    @Provides
    fun providesRetrofitWrapper(retrofit: Retrofit): RetrofitWrapper {
        return GeolocationRetrofitWrapper(retrofit)
    }

    @SdkScope
    @Provides
    fun providesDateHelper(): IGeoUtilsDateHelper {
        return GeoUtilsDateHelper()
    }

    @SdkScope
    @Provides
    fun providesAppConfig(context: Context): AppConfig {
        return AppConfig(context)
    }

    /**
     * The qualifier string must match exactly at each injection site. The app-state provider and
     * the location store both request it, and because it is scoped they share one store instance.
     */
    @SdkScope
    @Provides
    @Named("default-shared-prefs")
    fun providesDefaultSharedPrefs(appConfig: AppConfig): IKeyValueStoreManager {
        return KeyValueStoreManager(appConfig)
    }

    /**
     * The flow use case receives this same instance under the parameter name config.
     */
    @SdkScope
    @Provides
    fun providesAppStateProvider(
        @Named("default-shared-prefs") sharedPrefStore: IKeyValueStoreManager,
        appConfig: AppConfig,
    ): IAppStateProvider {
        return AppStateProvider(sharedPrefStore, appConfig)
    }

    @SdkScope
    @Provides
    fun providesConfigStore(): IConfigStore {
        return ConfigStore()
    }

    /**
     * Scoped so that the threshold policy and any other consumer get the same counter instance,
     * and therefore see the same counts.
     */
    @SdkScope
    @Provides
    fun providesRetryCounter(): GeoUtilsRetryCounter {
        return GeoUtilsRetryCounter()
    }

    /**
     * Built with the fixed value 3 and the shared retry counter. Changing that value affects every
     * consumer of IGeolocationThresholdPolicy, including the failure use case.
     */
    @SdkScope
    @Provides
    fun providesGeolocationThresholdPolicy(retryCounter: GeoUtilsRetryCounter): IGeolocationThresholdPolicy {
        return GeolocationThresholdPolicy(3, retryCounter)
    }

    /**
     * The checker shares the EventBus and is handed to AuthInterceptor in providesRetrofit.
     */
    @SdkScope
    @Provides
    fun providesAuthStatusChecker(bus: EventBus): GeoUtilsAuthStatusChecker {
        return GeoUtilsAuthStatusChecker(bus)
    }

    /**
     * The client reaches the server only through the wrapper from providesRetrofitWrapper. The
     * location and license use cases both receive this one scoped instance.
     */
    @SdkScope
    @Provides
    fun providesGeolocationApiNetworkClient(
        eventBus: EventBus,
        retrofit: RetrofitWrapper,
    ): IGeolocationApiNetworkClient {
        return GeolocationApiNetworkClient(eventBus, retrofit)
    }

    /**
     * Besides persisting through the default prefs, this store is also listed as a global log
     * attribute provider in providesLogHandler.
     */
    @SdkScope
    @Provides
    fun providesLocationStore(
        @Named("default-shared-prefs") sharedPrefStore: IKeyValueStoreManager,
        eventBus: EventBus,
    ): ILocationStore {
        return LocationStore(sharedPrefStore, eventBus)
    }

    @SdkScope
    @Provides
    fun providesLicenseNameStore(): ILicenseNameStore {
        return LicenseNameStore()
    }

    @SdkScope
    @Provides
    fun providesLicenseStore(): ILicenseStore {
        return LicenseStore()
    }

    /**
     * Arguments are passed by position, so their order must follow the use-case constructor.
     * Because of scoping, the stores passed here are the same instances the location and license
     * use cases receive.
     */
    @SdkScope
    @Provides
    fun providesGeolocationFailureUseCase(
        futureEventBus: FutureEventBus,
        regionStore: IRegionStore,
        productStore: IProductStore,
        sessionStore: IGeolocationSessionStore,
        thresholdPolicy: IGeolocationThresholdPolicy,
        callbackStore: ICallbackStore,
        licenseStore: ILicenseStore,
    ): GeolocationFailureUseCase {
        return GeolocationFailureUseCase(
            futureEventBus,
            regionStore,
            productStore,
            sessionStore,
            thresholdPolicy,
            callbackStore,
            licenseStore,
        )
    }

    @SdkScope
    @Provides
    fun providesVelveTecFlowUseCase(
        futureEventBus: FutureEventBus,
        config: IAppStateProvider,
        sessionStore: IGeolocationSessionStore,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
    ): VelveTecFlowUseCase {
        return VelveTecFlowUseCase(
            futureEventBus,
            config,
            sessionStore,
            callbackStore,
            logHandler,
        )
    }

    @SdkScope
    @Provides
    fun providesVelveTecRequestQueueUseCase(
        stickyEventBus: StickyEventBus,
        logHandler: ILogHandler,
    ): VelveTecRequestQueueUseCase {
        return VelveTecRequestQueueUseCase(
            stickyEventBus,
            logHandler,
        )
    }

    @SdkScope
    @Provides
    fun providesVelveTecLocationUseCase(
        apiClient: IGeolocationApiNetworkClient,
        futureEventBus: FutureEventBus,
        dateHelper: IGeoUtilsDateHelper,
        locationStore: ILocationStore,
        licenseNameStore: ILicenseNameStore,
        sessionStore: IGeolocationSessionStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        callbackStore: ICallbackStore,
        licenseStore: ILicenseStore,
        logHandler: ILogHandler,
    ): VelveTecLocationUseCase {
        return VelveTecLocationUseCase(
            apiClient,
            futureEventBus,
            dateHelper,
            locationStore,
            licenseNameStore,
            sessionStore,
            regionStore,
            productStore,
            callbackStore,
            licenseStore,
            logHandler,
        )
    }

    /**
     * CallbackStore needs the log handler, while providesLogHandler needs the callback store. This
     * provider takes ILogHandler directly, so the cycle resolves only because the other side asks
     * for Lazy<ICallbackStore>.
     */
    @SdkScope
    @Provides
    fun providesCallbackStore(
        logHandler: ILogHandler,
    ): ICallbackStore {
        return CallbackStore(logHandler)
    }

    @SdkScope
    @Provides
    fun providesVelveTecLicenseUseCase(
        apiClient: IGeolocationApiNetworkClient,
        futureEventBus: FutureEventBus,
        licenseStore: ILicenseStore,
        sessionStore: IGeolocationSessionStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
    ): VelveTecLicenseUseCase {
        return VelveTecLicenseUseCase(
            apiClient,
            futureEventBus,
            licenseStore,
            sessionStore,
            regionStore,
            productStore,
            callbackStore,
            logHandler,
        )
    }

    /**
     * Runs once, when the scoped Retrofit is first requested. The base URL comes from the config
     * store at that moment, so a later config change does not move an already built client.
     */
    @SdkScope
    @Provides
    fun providesRetrofit(
        eventBus: EventBus,
        authProvider: IAuthProvider,
        authStatusChecker: GeoUtilsAuthStatusChecker,
        configStore: IConfigStore,
    ): Retrofit {
        // Only the read timeout is raised, to 60 seconds; connect and write timeouts keep OkHttp's
        // defaults. AuthInterceptor runs on every request this client sends, using the auth
        // provider and status checker passed in.
        val httpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(eventBus, authProvider, authStatusChecker))

        // Catching Exception covers every failure from getConfig, so graph construction does not
        // fail at this point. The catch does not cover baseUrl below, which throws if the chosen
        // string is not a valid HTTP URL, or if it has a path without a trailing slash.
        val apiUrl = try {
            configStore.getConfig().environment.apiUrl
        } catch (_: Exception) {
            // fall back to the Prod url when the config can't be read
            Environment.Prod.apiUrl
        }

        // Requests and responses are converted with the shared fullGsonInstance, so its type
        // adapters decide the JSON mapping for every API call.
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverter.create(GsonProvider.fullGsonInstance))
            .client(httpClient.build())
            .build()
    }

    /**
     * Runnables posted to this handler run on the main thread, because the handler is bound to the
     * main Looper.
     */
    @SdkScope
    @Provides
    fun providesMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    @SdkScope
    @Provides
    fun providesAppLifecycleObserver(
        futureEventBus: FutureEventBus,
    ): AppLifecycleObserver {
        return AppLifecycleObserver(futureEventBus)
    }

    @SdkScope
    @Provides
    fun providesIRegionStore(
        bus: EventBus,
    ): IRegionStore {
        return RegionStore(bus)
    }

    /**
     * The only unscoped provider here. Each injection of IStateStore gets a new StateStore, so
     * state held in one instance is not visible through another.
     */
    @Provides
    fun providesIStateStore(bus: EventBus): IStateStore = StateStore(bus)

    @SdkScope
    @Provides
    fun providesProductStore(
        bus: EventBus,
    ): IProductStore {
        // apply sets the product to Sportsbook before the instance is returned, so consumers start
        // from that product until something reassigns it. Because the store is scoped, any
        // reassignment is seen by all of them.
        return ProductStore(bus).apply {
            product = ProductArea.Sportsbook
        }
    }

    @SdkScope
    @Provides
    fun providesAuthProvider(
        sessionStore: IGeolocationSessionStore,
        configStore: IConfigStore,
    ): IAuthProvider {
        return AuthProvider(sessionStore, configStore)
    }

    @SdkScope
    @Provides
    fun providesSessionStore(
        bus: EventBus,
    ): IGeolocationSessionStore {
        return GeolocationSessionStore(bus)
    }

    /**
     * This lifecycle follows the whole app process rather than one activity. It reaches STARTED
     * when the first activity starts, and it moves back after the last one stops, with a short
     * delay on stop.
     */
    @SdkScope
    @Provides
    fun providesProcessLifecycle(): Lifecycle {
        return ProcessLifecycleOwner.get().lifecycle
    }

    @SdkScope
    @Provides
    @Named("deviceID")
    fun providesDeviceID(appConfig: AppConfig): IAttributeProvider {
        return DeviceID(appConfig)
    }

    @SdkScope
    @Provides
    @Named("batteryInfo")
    fun providesBatteryInfo(appConfig: AppConfig): IAttributeProvider {
        return BatteryInfo(appConfig)
    }

    /**
     * Combines the two named providers above. The qualifier strings on the parameters must match
     * those providers, or Dagger cannot resolve the binding at compile time.
     */
    @SdkScope
    @Provides
    @Named("systemInfo")
    fun providesSystemInfo(
        @Named("deviceID") deviceID: IAttributeProvider,
        @Named("batteryInfo") batteryInfo: IAttributeProvider,
    ): IAttributeProvider {
        return SystemInfo(deviceID, batteryInfo)
    }


    /**
     * Taking the callback store as Lazy defers its creation until LogHandler first calls get().
     * This breaks the ICallbackStore and ILogHandler cycle, which Dagger would otherwise reject.
     */
    @SdkScope
    @Provides
    fun providesLogHandler(
        callbackStore: Lazy<ICallbackStore>,
        configStore: IConfigStore,
        locationStore: ILocationStore,
        appLifecycleObserver: AppLifecycleObserver,
        @Named("systemInfo") systemInfo: IAttributeProvider,
    ): ILogHandler {
        // Config, location, app lifecycle and system info are passed as the global attribute
        // providers, in this list order.
        return LogHandler(
            callbackStore,
            globalAttributeProviders = listOf(
                configStore,
                locationStore,
                appLifecycleObserver,
                systemInfo,
            ),
        )
    }
}
