/*
 * Exposes the geolocation SDK to React Native JavaScript as a native module. Every method passes
 * through to the shared SDK objects injected at construction, except setConfig, which first turns
 * a JavaScript map into a typed GeolocationConfig. initialize and setConfig report back through a
 * Promise, while initCallback and locateUser return nothing to JavaScript. None of the methods
 * checks whether another has run first, so any required call order is left to the SDK.
 */
package com.cylanix.libs.geolocationsdk.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.IGeolocationSdkInitializer
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.session.GeolocationSession

import kotlinx.coroutines.CoroutineScope

class GeolocationSdkReactModule(
    private val reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope,
    private val moduleInitializer: IGeolocationSdkInitializer,
    private val geolocationSdk: GeolocationSdk,
    private val geolocationCallback: IGeolocationSdkCallback,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        // JavaScript finds the module under this exact string, so renaming it breaks every JS
        // caller.
        return "GeolocationSdkReactModule"
    }

    @ReactMethod
    fun initCallback() {
        // Registers the callback object built by the package; calling it again registers that same
        // object again.
        geolocationSdk.setCallback(geolocationCallback)
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            // Only Exception subclasses are caught below, so an Error thrown here escapes without
            // settling the promise.
            moduleInitializer.initialize(reactContext)
            // Success carries no value; JS callers only learn that initialization finished.
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject("GeolocationSdk", "Failed to initialize - ${e.message}")
        }
    }

    @ReactMethod
    fun locateUser(reason: String, force: Boolean) {
        // Fire-and-forget: JavaScript gets no result or error from this call.
        geolocationSdk.locateUser(reason, force)
    }

    @ReactMethod
    fun setConfig(configMap: ReadableMap, promise: Promise) {
        // Every read below is null-checked before use, so a missing key is treated as an absent
        // value.
        val appDomainMap = configMap.getMap("appDomain")
        val environmentMap = configMap.getMap("environment")
        val appName = configMap.getString("appName")
        val appVersion = configMap.getString("appVersion")
        val clientAuthToken = configMap.getString("clientAuthToken")
        val sessionMap = configMap.getMap("session")
        val country = configMap.getString("country")

        // All six values must be non-null, but the session map is optional. A missing country is
        // reported with this same generic message.
        if (appDomainMap == null || environmentMap == null || clientAuthToken == null || appName == null || appVersion == null || country == null) {
            promise.reject("Config Parse Error", "appDomain, environment, clientAuthToken, appName and appVersion require values")
            return
        }

        val domainProduct = appDomainMap.getString("product")
        val domainRegion = appDomainMap.getString("region")
        val envType = environmentMap.getString("type")
        val envName = environmentMap.getString("name")

        // The match is exact and case-sensitive, so "us" is rejected just like "MX".
        val geolocationCountry = when (country) {
            "US" -> Country.US
            "CA" -> Country.CA
            else -> {
                promise.reject("Config Parse Error", "country US or CA required")
                return
            }
        }

        // Only sportsbook, poker and casino need a region, and a blank region such as " " rejects
        // the call. Any other product, including a null one, quietly becomes DFS; for example,
        // "fantasy" maps to AppDomain.DFS with no error.
        val appDomain = when (domainProduct) {
            "sportsbook" -> if (domainRegion.isNullOrBlank()) {
                promise.reject("Config Parse Error", "region required for sportsbook")
                return
            } else AppDomain.Sportsbook(domainRegion)
            "poker" -> if (domainRegion.isNullOrBlank()) {
                promise.reject("Config Parse Error", "region required for poker")
                return
            } else AppDomain.Poker(domainRegion)
            "casino" -> if (domainRegion.isNullOrBlank()) {
                promise.reject("Config Parse Error", "region required for casino")
                return
            } else AppDomain.Casino(domainRegion)
            "racing" -> AppDomain.Racing
            "lottery" -> AppDomain.Lottery
            "picks" -> AppDomain.Picks
            "skilledGames" -> AppDomain.SkilledGames
            else -> AppDomain.DFS
        }

        // Any type outside the five listed, including null, is read as a dev stack that needs a
        // non-blank name. For example, type "local" with name "stack1" gives
        // Environment.DevStack("stack1").
        val environment = when (envType) {
            "dev" -> Environment.Dev
            "cert" -> Environment.Cert
            "qa" -> Environment.QA
            "staging" -> Environment.Staging
            "prod" -> Environment.Prod
            else -> {
                if (envName.isNullOrBlank()) {
                    promise.reject("Config Parse Error", "Dev Stack Name required for devStack environment")
                    return
                } else Environment.DevStack(envName)
            }
        }

        // A session is optional, but once present, all three fields are required. Without the map,
        // the config is built with a null session.
        val session = if (sessionMap != null) {
            val userId = sessionMap.getString("userId")
            val userAuthToken = sessionMap.getString("userAuthToken")
            val sessionId = sessionMap.getString("sessionId")

            if (userId == null || userAuthToken == null || sessionId == null) {
                promise.reject("Session Parse Error", "userId, userAuthToken and sessionId required if session provided")
                return
            } else GeolocationSession(
                userId = userId,
                userAuthToken = userAuthToken,
                sessionId = sessionId
            )
        } else null

        val config = GeolocationConfig(
            clientAuthToken = clientAuthToken,
            environment = environment,
            country = geolocationCountry,
            appDomain = appDomain,
            session = session
        )

        // This call is outside any try, so an exception here propagates instead of rejecting the
        // promise, and resolve(true) is never reached.
        geolocationSdk.setConfig(config)
        promise.resolve(true)
    }

    /**
     * Both listener methods accept the calls made by React Native's JS NativeEventEmitter and do
     * nothing with them.
     */
    @ReactMethod
    fun addListener(eventName: String?) {}

    @ReactMethod
    fun removeListeners(count: Int?) {}
}
