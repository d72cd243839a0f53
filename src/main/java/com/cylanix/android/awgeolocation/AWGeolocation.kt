/*
 * Keeps one process-wide SDK instance whose collaborators Dagger fills in on first access, and
 * exposes the host-app entry points. setConfig validates and stores the config, points the HTTP
 * layer at the environment's API URL, starts connectivity and lifecycle observation once, records
 * the region, product, license name and session, and posts events on the bus. locateUser later
 * reads the stored config and session, can clear cached location and license data, and posts
 * StartGeolocation so bus subscribers run the flow. Results and logs reach the app only through
 * the callback in callbackStore. When no callback is set, those messages are dropped, so
 * setCallback should come before setConfig and locateUser.
 */
package com.cylanix.android.awgeolocation

import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.config.ApplicationContextNotProvidedException
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.di.DaggerSdkComponent
import com.cylanix.android.awgeolocation.di.SdkModule
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.android.awgeolocation.events.LicenseNameAvailable
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.SdkStart
import com.cylanix.android.awgeolocation.events.StartGeolocation
import com.cylanix.android.awgeolocation.velvetec.VelveTecAPI
import com.cylanix.android.awgeolocation.logging.DetailedInfoEvent
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LoggerConfig
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.session.GeolocationSession
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase
import com.cylanix.android.awgeolocation.usecases.VelveTecFlowUseCase
import com.cylanix.android.awgeolocation.usecases.VelveTecLicenseUseCase
import com.cylanix.android.awgeolocation.usecases.VelveTecLocationUseCase
import com.cylanix.android.awgeolocation.usecases.VelveTecRequestQueueUseCase
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.cylanix.android.awgeolocation.utils.removeNull
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import javax.inject.Inject

class AWGeolocation private constructor() : IAWGeolocation {
    /**
     * Guards the one-time startup inside setConfig. It is never reset, so later setConfig calls do
     * not register the network callback, add the lifecycle observer or post SdkStart again.
     */
    private var sdkStarted = false

    companion object {
        /**
         * Once set, getInstance returns this value and ignores the context it is given.
         */
        private var storedInstance: IAWGeolocation? = null

        /**
         * Uses the context if it is an Application, otherwise its applicationContext if that is
         * one, and throws ApplicationContextNotProvidedException otherwise.
         */
        fun getInstance(context: Context): IAWGeolocation {
            if (storedInstance != null) {
                return storedInstance!!
            } else {
                val application = if (context is Application) context
                else if (context.applicationContext != null && context.applicationContext is Application)
                    context.applicationContext as Application
                else
                    throw ApplicationContextNotProvidedException()

                // Injection runs inside also, before the assignment. If it throws, storedInstance
                // stays null and the next getInstance call tries again.
                storedInstance = AWGeolocation().also {
                    it.injectDependencies(application)
                }

                return storedInstance!!
            }
        }
    }

    constructor(
        flowUseCase: VelveTecFlowUseCase,
        licenseUseCase: VelveTecLicenseUseCase,
        licenseNameStore: ILicenseNameStore,
        locationUseCase: VelveTecLocationUseCase,
        failureUseCase: GeolocationFailureUseCase,
        requestQueueUseCase: VelveTecRequestQueueUseCase,
        externalIPAddressUseCase: ExternalIPAddressUseCase,
        bus: EventBus,
        velveTecAPI: VelveTecAPI,
        sessionStore: IGeolocationSessionStore,
        retrofitWrapper: RetrofitWrapper,
        callbackStore: ICallbackStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        locationStore: ILocationStore,
        licenseStore: ILicenseStore,
        configStore: IConfigStore,
        deviceConnectivityManager: IDeviceConnectivityManager,
        lifecycleObserver: AppLifecycleObserver,
        processLifecycle: Lifecycle,
        mainHandler: Handler,
        appConfig: AppConfig,
        logHandler: ILogHandler
    ) : this() {
        this.flowUseCase = flowUseCase
        this.licenseUseCase = licenseUseCase
        this.licenseNameStore = licenseNameStore
        this.locationUseCase = locationUseCase
        this.failureUseCase = failureUseCase
        this.requestQueueUseCase = requestQueueUseCase
        this.externalIPAddressUseCase = externalIPAddressUseCase
        this.bus = bus
        this.velveTecAPI = velveTecAPI
        this.sessionStore = sessionStore
        this.retrofitWrapper = retrofitWrapper
        this.callbackStore = callbackStore
        this.regionStore = regionStore
        this.productStore = productStore
        this.locationStore = locationStore
        this.licenseStore = licenseStore
        this.configStore = configStore
        this.deviceConnectivityManager = deviceConnectivityManager
        this.lifecycleObserver = lifecycleObserver
        this.processLifecycle = processLifecycle
        this.mainHandler = mainHandler
        this.appConfig = appConfig
        this.logHandler = logHandler
    }

    /**
     * These fields are filled either by inject(this) in injectDependencies or by the secondary
     * constructor. Reading one before that happens throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var flowUseCase: VelveTecFlowUseCase

    @Inject
    lateinit var licenseUseCase: VelveTecLicenseUseCase

    @Inject
    lateinit var licenseNameStore: ILicenseNameStore

    @Inject
    lateinit var locationUseCase: VelveTecLocationUseCase

    @Inject
    lateinit var failureUseCase: GeolocationFailureUseCase

    @Inject
    lateinit var requestQueueUseCase: VelveTecRequestQueueUseCase

    @Inject
    lateinit var externalIPAddressUseCase: ExternalIPAddressUseCase

    @Inject
    lateinit var velveTecAPI: VelveTecAPI

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var sessionStore: IGeolocationSessionStore

    @Inject
    lateinit var retrofitWrapper: RetrofitWrapper

    @Inject
    lateinit var callbackStore: ICallbackStore

    @Inject
    lateinit var regionStore: IRegionStore

    @Inject
    lateinit var productStore: IProductStore

    @Inject
    lateinit var locationStore: ILocationStore

    @Inject
    lateinit var licenseStore: ILicenseStore

    @Inject
    lateinit var configStore: IConfigStore

    @Inject
    lateinit var deviceConnectivityManager: IDeviceConnectivityManager

    @Inject
    lateinit var lifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var processLifecycle: Lifecycle

    @Inject
    lateinit var mainHandler: Handler

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var logHandler: ILogHandler

    /**
     * The resulting ProductArea goes into StartGeolocation, keys the license data cleared on
     * force, and is stored in productStore. This when is an expression with no else branch. If a
     * new AppDomain case is added, it stops compiling until the case is mapped here.
     */
    private fun getProductArea(domain: AppDomain): ProductArea {
        return when (domain) {
            is AppDomain.Sportsbook -> ProductArea.Sportsbook
            is AppDomain.Casino -> ProductArea.Casino
            AppDomain.DFS -> ProductArea.DFS
            AppDomain.Racing -> ProductArea.Racing
            AppDomain.SkilledGames -> ProductArea.SkilledGames
        }
    }

    /**
     * bus is itself an injected field, so register can only run after inject(this). Registration
     * is what lets the two on(...) handlers receive LicenseAvailable and LogEvent.
     */
    private fun injectDependencies(context: Context) {
        DaggerSdkComponent
            .builder()
            .sdkModule(SdkModule(context))
            .build().also {
                it.inject(this)
            }

        bus.register(this)
    }

    /**
     * Logs the event's toString before posting. Any exception that bus.post throws is caught and
     * reported as a log event instead of reaching the caller of setConfig or locateUser.
     */
    private fun triggerEvent(any: Any) {
        callbackStore.getCallback()?.logEvent("TriggerEvent", mapOf("event" to any.toString()))

        try {
            bus.post(any)
        } catch (e: Exception) {
            callbackStore.getCallback()?.logEvent(
                "TriggerEvent", mapOf(
                    "message" to "Trigger Event Failed",
                    "details" to e.message.toString()
                )
            )
        }
    }

    override fun locateUser(reason: String, force: Boolean) {
        // The same FlowIdentifier goes with every failure callback and with the StartGeolocation
        // event, so the host can match each outcome to this request.
        val flowIdentifier = FlowIdentifier(reason, force)

        var config: GeolocationConfig
        try {
            config = configStore.getConfig()

            // Rethrowing turns an invalid config into the same case as a missing one, so a single
            // catch handles both. Other exception types from getConfig still propagate.
            if (!config.isValid) {
                throw ConfigNotSetException()
            }
        } catch (e: ConfigNotSetException) {
            logHandler.log(DetailedInfoEvent.INVALID_CONFIG, flowIdentifier)
            // Region and product code are passed as null because they would come from the config
            // that just failed.
            callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                null, null,
                GeolocationError.MissingData("Config is not valid"),
                flowIdentifier = flowIdentifier
            )
            return
        }

        var session: GeolocationSession
        try {
            session = sessionStore.getSession()

            // An invalid session is handled exactly like a missing one, through the catch below.
            if (!session.isValid()) {
                throw SessionNotSetException()
            }
        } catch (e: SessionNotSetException) {
            // The config is known to be valid at this point, so region and product code can be
            // reported even though the session failed.
            callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                config.appDomain.getRegionOrNJ(),
                getProductArea(config.appDomain).code,
                GeolocationError.MissingData("Session is not valid"), flowIdentifier = flowIdentifier
            )
            return
        }

        // force drops every cached location, plus the license for this region and product, so the
        // flow cannot reuse earlier results.
        if (force) {
            locationStore.forgetAllLocationData()
            licenseStore.forgetLicenseData(
                config.appDomain.getRegionOrNJ(),
                getProductArea(config.appDomain)
            )
            callbackStore.getCallback()
                ?.logEvent("Force GeoLocateUser", mapOf("message" to "Force Geolocation Requested"))
        }

        // locateUser returns without a result. The work is done by subscribers to this event, and
        // outcomes come back through the callback.
        triggerEvent(
            StartGeolocation(
                region = config.appDomain.getRegionOrNJ(),
                sessionId = session.sessionId,
                productArea = getProductArea(config.appDomain),
                flowIdentifier = flowIdentifier
            )
        )
    }

    /**
     * The callback is stored before beginLogging. The base properties pass through removeNull
     * before they are handed to the callback.
     */
    override fun setCallback(callback: IAWGeolocationCallback) {
        callbackStore.setCallback(callback)

        callback.beginLogging(
            LoggerConfig(appConfig.appPackage),
            mapOf(
                "sdkSolution" to "Android",
                "sdkVersion" to "5.0.7",
                "appName" to appConfig.appName,
                "appVersion" to appConfig.appVersion
            ).removeNull()
        )
    }

    override fun setConfig(config: GeolocationConfig): Boolean {
        // An invalid config is rejected before anything is stored or started. The log call is
        // wrapped so that a throwing callback cannot change the false result.
        if (!config.isValid) {
            try {
                callbackStore.getCallback()?.logEvent("SetConfig", mapOf("message" to "Config invalid"))
            } catch (e: Exception) {
            }

            return false
        }

        // The config and base URL are set before any event is posted, so SdkStart subscribers
        // already see the new config and API URL.
        configStore.setConfig(config)
        retrofitWrapper.resetBaseUrl(config.environment.apiUrl)

        if (!sdkStarted) {
            deviceConnectivityManager.registerNetworkCallback()
            // androidx Lifecycle requires addObserver on the main thread, so it is posted to
            // mainHandler rather than called on the current thread.
            mainHandler.post { processLifecycle.addObserver(lifecycleObserver) }
            triggerEvent(SdkStart)
            sdkStarted = true
        }

        // Inside this block, this is the region returned by getRegionOrNJ.
        with(config.appDomain.getRegionOrNJ()) {
            var licenseChanged = false

            regionStore.region = this
            productStore.product = getProductArea(config.appDomain)

            // licenseChanged becomes true only when a license name was already stored and differs
            // from this region. It stays false on the first call and when the same region is set
            // again.
            if (licenseNameStore.hasLicenseName() && licenseNameStore.licenseName != this)
                licenseChanged = true

            licenseNameStore.licenseName = this

            triggerEvent(LicenseNameAvailable(this, licenseChanged))

            // When the config has no session, the stored session is cleared and Logout is posted.
            // This happens on every such setConfig call, even if no session was set before.
            if (config.session != null) {
                sessionStore.setSession(config.session!!)
            } else {
                sessionStore.clearSession()
                triggerEvent(Logout)
            }
        }

        return true
    }

    @Subscribe
    @Suppress("unused")
    internal fun on(e: LicenseAvailable) {
        callbackStore.getCallback()?.logEvent(
            "LicenseAvailable",
            mapOf(
                "license" to (if (e.license.length > 12) e.license
                    .ellipsizeMiddle() else e.license)
            )
        )
    }

    @Subscribe
    @Suppress("unused")
    internal fun on(e: LogEvent) {
        // Forwards the event's name and properties unchanged. It is dropped when no callback has
        // been set.
        callbackStore.getCallback()?.logEvent(e.name, e.properties)
    }
}
