/*
 * Exposes the geolocation object to React Native JavaScript under the module name
 * AWGeolocationModule. initCallback passes the injected callback to the geolocation object, and
 * locateUser forwards its arguments unchanged. setConfig parses a JavaScript map into a
 * GeolocationConfig. It settles the promise once: either a rejection with a parse error, or true
 * after the config is handed on. This class does not enforce any order between these calls.
 */
package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.android.awgeolocation.IAWGeolocation
import com.cylanix.android.awgeolocation.IAWGeolocationCallback
import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.session.GeolocationSession

class AWGeolocationModule(
    private val context: ReactApplicationContext,
    private val awGeolocation: IAWGeolocation,
    private val geolocationCallback: IAWGeolocationCallback
) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "AWGeolocationModule"

    /**
     * Both listener methods are bridge no-ops: JavaScript can call them, but nothing is registered
     * or removed here.
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty.
    }

    @ReactMethod
    fun removeListeners(count: Int?) {
        // Intentionally empty.
    }

    @ReactMethod
    fun initCallback() {
        awGeolocation.setCallback(geolocationCallback)
    }

    @ReactMethod
    fun locateUser(reason: String, forced: Boolean) {
        awGeolocation.locateUser(reason, forced)
    }

    @ReactMethod
    fun setConfig(configMap: ReadableMap, promise: Promise) {
        val appDomainMap = configMap.getMap("appDomain")
        val environmentMap = configMap.getMap("environment")
        val appName = configMap.getString("appName")
        val appVersion = configMap.getString("appVersion")
        val authToken = configMap.getString("clientAuthToken")
        val sessionMap = configMap.getMap("session")

        // If any one of these five values is missing, the whole call is rejected. The session map
        // is optional and is checked further below.
        if (appDomainMap == null || environmentMap == null || authToken == null || appName == null || appVersion == null) {
            promise.reject(
                "Config Parse Error",
                "appDomain, environment, clientAuthToken, appName and appVersion require values"
            )
        } else {
            val product = appDomainMap.getString("product")
            val region = appDomainMap.getString("region")
            val environmentType = environmentMap.getString("type")
            val environmentName = environmentMap.getString("name")

            // A missing or unrecognised product falls through to DFS, so "poker" or no product at
            // all becomes AppDomain.DFS. Only casino and sportsbook need a region.
            val appDomain = when (product) {
                "casino" -> {
                    if (region.isNullOrBlank()) {
                        promise.reject(
                            "Config Parse Error",
                            "region required for casino"
                        )
                        // This return leaves setConfig after the rejection, so the promise is
                        // never also resolved and no config is set.
                        return
                    } else {
                        AppDomain.Casino(region)
                    }
                }
                "sportsbook" -> {
                    if (region.isNullOrBlank()) {
                        promise.reject(
                            "Config Parse Error",
                            "region required for sportsbook"
                        )
                        return
                    } else {
                        AppDomain.Sportsbook(region)
                    }
                }
                "racing" -> AppDomain.Racing
                "skilledGames" -> AppDomain.SkilledGames
                null -> AppDomain.DFS
                else -> AppDomain.DFS
            }

            // Any type other than these four, including null, is treated as a dev stack and needs
            // a non-blank name. For example, type "stack7" with name "alpha" gives
            // DevStack("alpha"), while a null type with a blank name is rejected.
            val environment: Environment = when (environmentType) {
                "qa" -> Environment.QA
                "dev" -> Environment.Dev
                "cert" -> Environment.Cert
                "prod" -> Environment.Prod
                else -> if (environmentName.isNullOrBlank()) {
                    promise.reject(
                        "Config Parse Error",
                        "Dev Stack Name required for devStack environment"
                    )
                    return
                } else {
                    Environment.DevStack(environmentName)
                }
            }

            // The session is optional, but when a session map is present, all three of its fields
            // must be set.
            val geoSession: GeolocationSession? = if (sessionMap != null) {
                val userId = sessionMap.getString("userId")
                val userAuthToken = sessionMap.getString("userAuthToken")
                val sessionId = sessionMap.getString("sessionId")

                if (userId == null || userAuthToken == null || sessionId == null) {
                    promise.reject(
                        "Session Parse Error",
                        "userId, userAuthToken and sessionId required if session provided"
                    )
                    return
                } else {
                    GeolocationSession(
                        userId,
                        userAuthToken,
                        sessionId
                    )
                }
            } else {
                null
            }

            // The arguments are passed by position as token, environment, domain and session, so
            // their order must match GeolocationConfig's constructor.
            val config = GeolocationConfig(
                authToken,
                environment,
                appDomain,
                geoSession
            )

            awGeolocation.setConfig(
                config
            )

            // The promise resolves only after setConfig returns, so a throw from it would leave
            // the promise unresolved here.
            promise.resolve(true)
        }
    }
}
