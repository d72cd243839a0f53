/*
 * Runs a geolocation SDK as a single shared instance. initialize builds a Dagger graph into the
 * injected fields, then registers the instance with the event bus, the feature flag manager, the
 * state manager and the IoC container. setConfig must then store a valid config: it compares the
 * new config with the stored one to clear cached data and send state-manager events, and the first
 * accepted config starts network and lifecycle observation and posts SdkStart. locateUser checks
 * the config and the session, posts an in-progress status and hands the config to the state
 * manager, whose actions come back through handleSDKStateManagerAction and become bus events. Most
 * log calls are forwarded to the host callback in callbackStore, so they do nothing until
 * setCallback has run.
 */
package com.cylanix.libs.geolocationsdk

import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.ApplicationContextNotProvidedException
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import com.cylanix.libs.geolocationsdk.di.DaggerSdkComponent
import com.cylanix.libs.geolocationsdk.di.SdkModule
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.LicenseNameAvailable
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.SdkStart
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagLogHandler
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.DeviceID
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManagerActionHandler
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerAction
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase
import com.cylanix.libs.geolocationsdk.usecases.GeolocationStatusChange
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.cylanix.libs.geolocationsdk.utils.removeNull
import javax.inject.Inject

/**
 * The entry point to the Geolocation SDK.  An instance of this SDK is intended to be injected via a service
 * locator for use.  Before geolocation is started with [locateUser], the SDK must be initialized with [initialize].
 * Calling this method is intended to be executed by the UI client exactly once at every cold starting of the host app.
 *
 * @see [locateUser]
 */
class GeolocationSdk private constructor() : IFeatureFlagLogHandler, ISDKStateManagerActionHandler, IGeolocationSdkInitializer,
    IGeolocationSdk {

    /**
     * The lazy delegate uses Kotlin's default synchronized mode, so concurrent first reads still
     * build one instance. That instance has no injected fields until initialize runs, and reading
     * any lateinit field before then throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Provides access to instance of SDK on demand
         *
         * @return [GeolocationSdk]
         */
        @JvmStatic
        val instance: GeolocationSdk by lazy {
            GeolocationSdk()
        }
    }

    // region Injected Dependencies
    @Inject
    internal lateinit var licenseNameStore: ILicenseNameStore

    @Inject
    internal lateinit var failureUseCase: GeolocationFailureUseCase

    @Inject
    internal lateinit var manualIPAddressUseCase: ManualIPAddressUseCase

    @Inject
    internal lateinit var solutionSwitchboardUseCase: SolutionSwitchboardUseCase

    @Inject
    internal lateinit var geolocator: Geolocator

    @Inject
    internal lateinit var bus: EventBus

    @Inject
    internal lateinit var sessionStore: IGeolocationSessionStore

    @Inject
    internal lateinit var retrofitWrapper: RetrofitWrapper

    @Inject
    internal lateinit var callbackStore: ICallbackStore

    @Inject
    internal lateinit var regionStore: IRegionStore

    @Inject
    internal lateinit var productStore: IProductStore

    @Inject
    internal lateinit var locationStore: ILocationStore

    @Inject
    internal lateinit var solutionParametersStore: ISolutionParametersStore

    @Inject
    internal lateinit var configStore: IConfigStore

    @Inject
    internal lateinit var deviceConnectivityManager: IDeviceConnectivityManager

    @Inject
    internal lateinit var lifecycleObserver: AppLifecycleObserver

    @Inject
    internal lateinit var processLifecycle: Lifecycle

    @Inject
    internal lateinit var mainHandler: Handler

    @Inject
    internal lateinit var appConfig: AppConfig

    @Inject
    internal lateinit var logHandler: ILogHandler

    @Inject
    internal lateinit var featureFlagManager: IFeatureFlagManager

    @Inject
    internal lateinit var deviceID: DeviceID

    @Inject
    internal lateinit var sdkStateManager: ISDKStateManager

    /**
     * Whether this field is set serves as the initialize-once marker checked in initialize.
     */
    @Inject
    internal lateinit var ioC: ICoreIoC
    // endregion

    private var sdkStarted: Boolean = false

    /**
     * Fills every injected field directly and skips the bus, feature flag and state manager
     * registration done in injectDependencies. Because ioC ends up set, calling initialize on an
     * instance built this way fails its first check and throws IllegalStateException.
     */
    constructor(
        licenseNameStore: ILicenseNameStore,
        failureUseCase: GeolocationFailureUseCase,
        manualIPAddressUseCase: ManualIPAddressUseCase,
        solutionSwitchboardUseCase: SolutionSwitchboardUseCase,
        geolocator: Geolocator,
        bus: EventBus,
        sessionStore: IGeolocationSessionStore,
        retrofitWrapper: RetrofitWrapper,
        callbackStore: ICallbackStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        locationStore: ILocationStore,
        solutionParametersStore: ISolutionParametersStore,
        configStore: IConfigStore,
        deviceConnectivityManager: IDeviceConnectivityManager,
        lifecycleObserver: AppLifecycleObserver,
        processLifecycle: Lifecycle,
        mainHandler: Handler,
        appConfig: AppConfig,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
        deviceID: DeviceID,
        sdkStateManager: ISDKStateManager,
        ioC: ICoreIoC
    ) : this() {
        this.licenseNameStore = licenseNameStore
        this.failureUseCase = failureUseCase
        this.manualIPAddressUseCase = manualIPAddressUseCase
        this.solutionSwitchboardUseCase = solutionSwitchboardUseCase
        this.geolocator = geolocator
        this.bus = bus
        this.sessionStore = sessionStore
        this.retrofitWrapper = retrofitWrapper
        this.callbackStore = callbackStore
        this.regionStore = regionStore
        this.productStore = productStore
        this.locationStore = locationStore
        this.solutionParametersStore = solutionParametersStore
        this.configStore = configStore
        this.deviceConnectivityManager = deviceConnectivityManager
        this.lifecycleObserver = lifecycleObserver
        this.processLifecycle = processLifecycle
        this.mainHandler = mainHandler
        this.appConfig = appConfig
        this.logHandler = logHandler
        this.featureFlagManager = featureFlagManager
        this.deviceID = deviceID
        this.sdkStateManager = sdkStateManager
        this.ioC = ioC
    }

    /**
     * Only forwards the ID to the host callback; with no callback stored the call does nothing.
     */
    override fun handleDeviceIDSet(deviceID: String) {
        callbackStore.callback?.logEvent(
            "DeviceID Set", mapOf("deviceID" to deviceID)
        )
    }

    override fun handleFeatureFlagManagerLog(
        name: String,
        properties: Map<String, String>,
        logToDatadog: Boolean
    ) {
        // The flag picks the destination. True sends only the properties to logHandler as an
        // ErrorEvent and drops the name; false forwards both name and properties to the host
        // callback.
        if (logToDatadog) {
            logHandler.log(ErrorEvent.AMPLITUDE_READ_EXCEPTION, IAttributeProvider { properties })
        } else {
            callbackStore.callback?.logEvent(
                name, properties
            )
        }
    }

    override fun handleSDKStateManagerAction(action: SDKStateManagerAction) {
        // Called back by the state manager once sdkStateManager.register(this) has run. Each
        // branch works from the config carried by the action, not the one currently in
        // configStore.
        when (action) {
            is SDKStateManagerAction.ClearLocationAndSolutionParameters -> {
                locationStore.forgetAllLocationData()
                // The flag decides which cache is cleared. The V2 store is keyed by regionOrNJ and
                // the app domain name, while the legacy license store is keyed by regionOrNJ and
                // the mapped product area.
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                    solutionParametersStore.forgetSolutionParameters(
                        action.config.appDomain.regionOrNJ,
                        action.config.appDomain.name,
                    )
                } else {
                    solutionParametersStore.legacyLicenseStore.forgetLicenseData(action.config.appDomain.regionOrNJ, getProductArea(action.config.appDomain))
                }
                callbackStore.callback?.logEvent(
                    "Force GeoLocateUser", mapOf("message" to "Force Geolocation Requested")
                )
            }

            is SDKStateManagerAction.CallLocateUser -> {
                // Posted through triggerEvent, so a bus failure is logged to the callback instead
                // of reaching the state manager. The session id is read at this moment, not when
                // locateUser ran, so a session replaced in between is the one that gets used.
                triggerEvent(
                    StartGeolocation(
                        action.config.appDomain.regionOrNJ,
                        sessionStore.getSession().sessionId,
                        getProductArea(action.config.appDomain),
                        true,
                        action.flowIdentifier
                    )
                )
            }

            is SDKStateManagerAction.PostSolutionSecretAvailable -> {
                // This class also subscribes to LicenseAvailable, so the same post matches the
                // on(LicenseAvailable) subscriber below, which logs the secret in shortened form.
                triggerEvent(
                    LicenseAvailable(
                        action.solutionSecret,
                        action.config.appDomain.regionOrNJ,
                        getProductArea(action.config.appDomain),
                        action.flowIdentifier
                    )
                )
            }

            is SDKStateManagerAction.CallSolutionParameters -> {
            }
        }
    }
    override fun handleSDKStateManagerLog(
        name: String,
        properties: Map<String, String>
    ) {
        callbackStore.callback?.logEvent(name, properties)
    }

    /**
     * Must run before anything else touches the lateinit fields. inject fills them from SdkModule,
     * and only after that do bus, featureFlagManager and sdkStateManager exist to register this
     * instance as subscriber and handler.
     */
    private fun injectDependencies(context: Context) {
        DaggerSdkComponent.builder()
            .sdkModule(SdkModule(context)).build().inject(this)
        bus.register(this)
        featureFlagManager.register(this)
        sdkStateManager.register(this)
    }

    /**
     * Call this method to initialize the geolocation SDK. You need to pass in the Application
     * context.
     *
     * @param context The current Application context, to allow for dependency injection.
     */
    override fun initialize(context: Context) {
        try {
            // A second call must not rebuild the graph the registered instance already runs on.
            check(!this::ioC.isInitialized)
            // Accepts an Application directly or falls back to its applicationContext, and any
            // other context throws. Every exception in this block, including that one and a failed
            // registration, is rethrown as an IllegalStateException that keeps it as the cause.
            injectDependencies(context as? Application
                ?: if (context.applicationContext != null && context.applicationContext is Application) {
                    context.applicationContext as Application
                } else {
                    throw ApplicationContextNotProvidedException()
                })
            // Registration comes last, so the container only hands out an instance whose graph is
            // already built. If this call throws, the fields stay injected and any retry fails the
            // isInitialized check.
            ioC.register(IGeolocationSdk::class.java, this)
        } catch (e: Exception) {
            throw IllegalStateException(
                "GeolocationSdk initialization failed; it may already be initialized. Please only call initialize once", e
            )
        }
    }

    /**
     * Start geolocating the user. If the SDK has no valid config or session data, the failure callback
     * is called with the reason instead.
     *
     * @param reason The reason for attempting geolocation
     * @param force If it should force a new geolocation request, default false.
     *
     * @see [initialize]
     */
    fun locateUser(reason: String, force: Boolean = false) {
        // The reason and the force flag travel with every log, failure callback and state-manager
        // event of this attempt.
        val flowIdentifier = FlowIdentifier(reason, force)

        // Grab existing config
        val config: GeolocationConfig
        try {
            config = configStore.getConfig()
            // An invalid config is turned into the exception caught below, so an unset or invalid
            // config ends in one failure path; any other exception from getConfig propagates to
            // the caller.
            if (!config.isValid()) throw ConfigNotSetException()

        } catch (e: ConfigNotSetException) {
            logHandler.log(
                DetailedInfoEvent.INVALID_CONFIG,
                flowIdentifier
            )

            // Region and product are null here because without a valid config there is no app
            // domain to derive them from.
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                null,
                null,
                GeolocationError.MissingData("Config is not valid"),
                flowIdentifier
            )
            return
        }

        try {
            // Same pattern for the session. Unlike the config failure, this one reports the region
            // and product code from the valid config and writes nothing to logHandler.
            if (!sessionStore.getSession().isValid()) throw SessionNotSetException()
        } catch (e: SessionNotSetException) {
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                config.appDomain.regionOrNJ,
                getProductArea(config.appDomain).code,
                GeolocationError.MissingData("Session is not valid"),
                flowIdentifier
            )
            return
        }
        // Posted on the bus directly rather than through triggerEvent. It is therefore not logged
        // as a TriggerEvent, and a bus exception here propagates to the caller before the state
        // manager is asked.
        bus.post(
            GeolocationStatusChange(
                LocationStatus.IN_PROGRESS,
                config.appDomain.regionOrNJ,
                getProductArea(config.appDomain).code,
                flowIdentifier
            )
        )
        // The state manager receives the config read above together with the flow identifier; any
        // action it hands back arrives in handleSDKStateManagerAction.
        sdkStateManager.sendEvent(SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot(config, flowIdentifier))
    }

    /**
     * Replaces whatever callback was stored, then starts its logging with the app package as
     * logger config and app and SDK metadata passed through removeNull.
     */
    fun setCallback(callback: IGeolocationSdkCallback) {
        this.callbackStore.setCallback(callback)
        callback.beginLogging(
            LoggerConfig(
                this.appConfig.appPackage
            ), mapOf(
                "sdkSolution" to "Android",
                "sdkVersion" to "3.0.4-play20",
                "appName" to appConfig.appName,
                "appVersion" to appConfig.appVersion,
            ).removeNull(false)
        )
    }

    // Maps the app domain to the matching product area
    private fun getProductArea(appDomain: AppDomain): ProductArea = when (appDomain) {
        is AppDomain.Sportsbook -> ProductArea.Sportsbook
        is AppDomain.Casino -> ProductArea.Casino
        is AppDomain.DFS -> ProductArea.DFS
        is AppDomain.Racing -> ProductArea.Racing
        is AppDomain.SkilledGames -> ProductArea.SkilledGames
        is AppDomain.Picks -> ProductArea.Picks
        is AppDomain.Lottery -> ProductArea.Lottery
        is AppDomain.Poker -> ProductArea.Poker
        is AppDomain.Delta -> ProductArea.Delta
        is AppDomain.Zeta -> ProductArea.Zeta
        is AppDomain.Omicron -> ProductArea.Omicron
        is AppDomain.Futures -> ProductArea.Futures
    }

    private fun hasAppDomainChanged(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig
    ): Boolean {
        // True when either regionOrNJ or the app domain name differs, so the same name in another
        // region counts as a change.
        return oldConfig.appDomain.regionOrNJ != newConfig.appDomain.regionOrNJ || oldConfig.appDomain.name != newConfig.appDomain.name
    }

    private fun hasCountryChangedOrEnvironmentSwitchedCategory(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig
    ): Boolean {
        // A country change alone is enough. With the same country, an environment change counts
        // only when Prod or Staging is on either side: Prod to Staging gives true. A move between
        // two environments that are neither Prod nor Staging falls through to false, as does an
        // unchanged environment.
        return if (oldConfig.country != newConfig.country) {
            true
        } else {
            if (oldConfig.environment != newConfig.environment) {
                //If the country does not change, we require a new Amplitude key if the environment changes from a staging/test setup to prod or vice versa
                if (oldConfig.environment == Environment.Prod || newConfig.environment == Environment.Prod) {
                    return true
                }
                if (oldConfig.environment == Environment.Staging || newConfig.environment == Environment.Staging) {
                    return true
                }
            }
            false
        }
    }

    private fun hasUserIdChanged(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig
    ): Boolean {
        // With the ?. on both sides, no session on either config compares null with null and
        // counts as unchanged. Logging in or out (null against a user id) counts as a change.
        return oldConfig.session?.userId != newConfig.session?.userId
    }

    /**
     * Compares newConfig against the config still held in configStore, which is why setConfig
     * calls this before storing the new one. In the other order the config would be compared with
     * itself and no change detected.
     */
    internal fun handleConfigChanges(newConfig: GeolocationConfig) {
        try {
            val config = configStore.getConfig()
            if (newConfig.isValid() && config.isValid()) {


                // Cache clearing does not depend on the events below: any environment or country
                // change, even one that stays in the same category, clears solution or license
                // data and location data.
                if (config.environment != newConfig.environment || config.country != newConfig.country) {
                    if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                        solutionParametersStore.forgetAllSolutionParameters()
                    } else {
                        solutionParametersStore.legacyLicenseStore.forgetAllLicenseData()
                    }
                    locationStore.forgetAllLocationData()
                }
                // The checks are ranked and at most one event is sent. A country or environment
                // category change wins even when the user id and app domain also changed; for
                // example, a new country plus a new user sends only RequestInitializeAmplitude.
                if (hasCountryChangedOrEnvironmentSwitchedCategory(config, newConfig)) {
                    sdkStateManager.sendEvent(SDKStateManagerEvent.RequestInitializeAmplitude(newConfig))
                } else if (hasUserIdChanged(config, newConfig)) {
                    sdkStateManager.sendEvent(SDKStateManagerEvent.InvalidateConfigByUserIDChange(newConfig))
                } else if (hasAppDomainChanged(config, newConfig)) {
                    sdkStateManager.sendEvent(SDKStateManagerEvent.StopGeolocatingByAppDomainChange(newConfig))
                }
            }
        } catch (e: Exception) {
            // Any exception in the try block, from getConfig or from the sends above, lands here.
            // A valid new config then still gets an initialization request even without a stored
            // config to compare against.
            if (newConfig.isValid()){
                sdkStateManager.sendEvent(SDKStateManagerEvent.RequestInitializeAmplitude(newConfig))
            }
            callbackStore.callback?.logEvent(
                "checkConfigAndSendInvalidate",
                mapOf("message" to "Config may not be set, RequestInitializeAmplitude event sent")
            )
        }
    }

    fun setConfig(config: GeolocationConfig): Boolean {
        // Don't set the config if it's not valid.
        if (!config.isValid()) {
            // The callback belongs to the host, so a throwing logEvent is caught and cannot turn a
            // rejected config into an exception.
            try {
                callbackStore.callback?.logEvent(
                    "SetConfig", mapOf("message" to "Config invalid")
                )
            } catch (t: Exception) {
                // Ignore
            }
            // Nothing is stored or reset on rejection, so the previous config stays in effect.
            return false
        }
        handleConfigChanges(config)
        configStore.setConfig(config)
        // The base URL follows environment and country, the same two fields whose change clears
        // caches in handleConfigChanges.
        retrofitWrapper.resetBaseUrl(config.environment.getApiUrl(config.country))
        // sdkStarted is only ever set to true, so network registration, the lifecycle observer and
        // SdkStart happen once, on the first accepted config for this instance.
        if (!sdkStarted) {
            deviceConnectivityManager.registerNetworkCallback()
            // ensure observer is added and triggered on main thread
            mainHandler.post {
                // AndroidX Lifecycle requires addObserver on the main thread, so the call is
                // posted. It therefore runs later, after SdkStart has been posted when setConfig
                // is called on the main thread.
                processLifecycle.addObserver(lifecycleObserver)
            }
            triggerEvent(SdkStart)
            sdkStarted = true
        }
        val region = config.appDomain.regionOrNJ
        regionStore.region = region
        productStore.product = getProductArea(config.appDomain)
        
        // Handle LicenseName
        var hasLicenseNameChanged = false
        // The flag is true only when a name was already stored and differs. A stored region A and
        // a config for region B give true; the first config ever, or region A again, gives false.
        if (licenseNameStore.hasLicenseName()) {
            // License name is already set, so it changes if it differs from the region
            hasLicenseNameChanged = licenseNameStore.licenseName != region
        }
        // The name is written before the event is posted, so subscribers reading licenseNameStore
        // already see the new region.
        licenseNameStore.licenseName = region
        triggerEvent(LicenseNameAvailable(licenseName = region, hasChanged = hasLicenseNameChanged))


        // Check if user is logging out or in
        if (config.session != null) {
            // A non-null session is stored; no state-manager event is sent for this case, only for
            // the null case below.
            sessionStore.setSession(config.session!!)
        } else {
            // A null session is treated as logout: the session is cleared, the state manager gets
            // the same InvalidateConfigByUserIDChange event a user switch sends, and Logout is
            // posted. This runs for every config without a session, not only when the user
            // actually logs out.
            sessionStore.clearSession()
            // Send Logout Action to StateManager
            sdkStateManager.sendEvent(SDKStateManagerEvent.InvalidateConfigByUserIDChange(config))

            // Trigger Event
            triggerEvent(Logout)
        }
        // True means only that the config was valid and stored; failed triggerEvent posts along
        // the way are logged, not reported here.
        return true
    }

    /**
     * Each event is logged to the callback by its toString before posting. A throwing bus post is
     * swallowed and logged, so callers never see bus exceptions, and a null exception message is
     * logged as the text null.
     */
    private fun triggerEvent(event: Any) {
        callbackStore.callback?.logEvent("TriggerEvent", mapOf("event" to event.toString()))
        try {
            bus.post(event)
        } catch (e: Exception) {
            callbackStore.callback?.logEvent(
                "TriggerEvent", mapOf(
                    "message" to "Trigger Event Failed", "details" to "${e.message}"
                )
            )
        }
    }

    /**
     * Lets other components reach the host callback by posting a LogEvent on the bus.
     */
    @Subscribe
    internal fun on(e: LogEvent) {
        callbackStore.callback?.logEvent(e.name, e.properties)
    }

    @Subscribe
    internal fun on(e: LicenseAvailable) {
        // Only licenses longer than 12 characters go through ellipsizeMiddle: a 12-character value
        // is logged whole, while a 13-character one is shortened.
        callbackStore.callback?.logEvent(
            "LicenseAvailable", mapOf(
                "license" to if (e.license.length > 12) e.license.ellipsizeMiddle() else e.license,
            )
        )
    }
}
