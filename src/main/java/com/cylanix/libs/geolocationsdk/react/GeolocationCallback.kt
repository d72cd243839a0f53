/*
 * Turns each geolocation SDK callback into an action map with a "type" string and a "payload" map,
 * and emits it to JavaScript under the one event name "GeolocationEvent". Each public callback
 * builds its payload from the wrapper's maps and arrays. It passes SDK types (errors, rejections
 * with their troubleshooters, rules, enums, logger config) through the private converters. It then
 * finishes with createAction followed by dispatchToReact. The class keeps no state beyond the
 * context and the wrapper, so callbacks can arrive in any order. JavaScript tells the callbacks
 * apart only by the type strings in the companion object.
 */
package com.cylanix.libs.geolocationsdk.react

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.callbackdata.Rule
import com.cylanix.libs.geolocationsdk.callbackdata.Troubleshooter
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig
import com.google.gson.GsonBuilder

/**
 * Every call creates new maps and arrays, so no map is reused between two emitted actions.
 */
class GeolocationCallback(
    private val reactContext: ReactContext,
    private val argumentsWrapper: ArgumentsWrapper
) : IGeolocationSdkCallback {

    /**
     * These strings become the "type" of each emitted action; changing one changes what JavaScript
     * has to match on.
     */
    companion object {
        private const val BEGIN_LOGGING = "geolocation-sdk/begin-logging"
        private const val GEOLOCATION_INVALIDATED = "geolocation-sdk/geolocation-invalidated"
        private const val GEOLOCATION_PASSED = "geolocation-sdk/geolocation-passed"
        private const val GEOLOCATION_REJECTED = "geolocation-sdk/geolocation-rejected"
        private const val LOCATION_FAILURE = "geolocation-sdk/location-failure"
        private const val LOCATION_IN_PROGRESS = "geolocation-sdk/location-in-progress"
        private const val LOG_EVENT = "geolocation-sdk/log-event"
        private const val DD_LOG_EVENT = "geolocation-sdk/dd-log-event"
        /**
         * The single native event name that dispatchToReact emits every action under.
         */
        private const val GEOLOCATION_EVENT = "GeolocationEvent"

        // Error types
        private const val MISSING_DATA_ERROR = "geolocation-sdk/missing-data-error"
        private const val IN_PROGRESS_ERROR = "geolocation-sdk/in-progress-error"
        private const val SETTING_LICENSE_ERROR = "geolocation-sdk/setting-license-error"
        private const val LOCATION_REQUEST_ERROR = "geolocation-sdk/location-request-error"
        private const val LOCATION_PERMISSIONS_ERROR = "geolocation-sdk/location-permissions-error"
        private const val NO_LOCATION_SERVICES_ERROR = "geolocation-sdk/no-location-services-error"
        private const val SERVER_SENT_EXPIRED_LICENSE_ERROR =
            "geolocation-sdk/server-sent-expired-license-error"
        private const val LOCATION_SESSION_ID_MISMATCH_ERROR =
            "geolocation-sdk/location-session-id-mismatch-error"
        private const val FETCH_LICENSE_ERROR = "geolocation-sdk/fetch-license-error"
        private const val FETCH_LICENSE_WITHOUT_RETRY_ERROR =
            "geolocation-sdk/fetch-license-without-retry-error"
        private const val REFRESH_LICENSE_ERROR = "geolocation-sdk/refresh-license-error"
        private const val REFRESH_LICENSE_WITHOUT_RETRY_ERROR =
            "geolocation-sdk/refresh-license-without-retry-error"
        private const val SUBMIT_ERROR = "geolocation-sdk/submit-error"
        private const val SUBMIT_WITHOUT_RETRY_ERROR =
            "geolocation-sdk/submit-without-retry-error"
        private const val VELVETEC_ERROR = "geolocation-sdk/velvetec-error"
        private const val API_ERROR = "geolocation-sdk/api-error"
        private const val THRESHOLD_LIMIT_ERROR = "geolocation-sdk/threshold-limit-error"
    }

    /**
     * Builds one map per troubleshooter in list order, so an empty list gives an empty array; the
     * rule is flattened to a string through getRuleString.
     */
    private fun arrayFromTroubleshooters(troubleshooters: List<Troubleshooter>): ReadableArray {
        val array = argumentsWrapper.createArray()
        troubleshooters.forEach { troubleshooter ->
            val map = argumentsWrapper.createMap().apply {
                putString("title", troubleshooter.title)
                putString("message", troubleshooter.message)
                putString("rule", getRuleString(troubleshooter.rule))
                putBoolean("retry", troubleshooter.retry)
                putString("helpLink", troubleshooter.helpLink)
                putString("optInLink", troubleshooter.optInLink)
            }
            array.pushMap(map)
        }
        return array
    }

    /**
     * A null list gives an empty array rather than null, so "usableForProducts" always reaches
     * JavaScript as an array.
     */
    private fun arrayFromUsableForProducts(usableForProducts: List<String>?): ReadableArray {
        return argumentsWrapper.createArray().apply {
            usableForProducts?.forEach { product ->
                pushString(product)
            }
        }
    }

    /**
     * Every public callback passes a payload it has just built, so each emitted action carries
     * both keys.
     */
    private fun createAction(type: String, payload: ReadableMap?): ReadableMap {
        return argumentsWrapper.createMap().apply {
            putString("type", type)
            putMap("payload", payload)
        }
    }

    /**
     * As a when expression over the enum with no else branch, this stops compiling if a reason is
     * added without a string; EXPIRED_BEFORE_REFRESH is sent as "tokenExpired", not as its own
     * name.
     */
    private fun dictFromInvalidationReason(reason: GeolocationInvalidation): String {
        return when (reason) {
            GeolocationInvalidation.IP_ADDRESS_CHANGED -> "ipAddressChanged"
            GeolocationInvalidation.EXPIRED_BEFORE_REFRESH -> "tokenExpired"
        }
    }

    /**
     * Maps each LogLevel to the camel-case string that logEvent sends, so DETAILED_INFO becomes
     * "detailedInfo".
     */
    private fun dictFromLogLevel(level: LogLevel): String {
        return when (level) {
            LogLevel.INFO -> "info"
            LogLevel.DETAILED_INFO -> "detailedInfo"
            LogLevel.ERROR -> "error"
        }
    }

    /**
     * Looks up the emitter module on each call rather than keeping it, and sends the whole action
     * as the event data.
     */
    private fun dispatchToReact(action: ReadableMap) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(GEOLOCATION_EVENT, action)
    }

    /**
     * Known rules send the wrapped rule's name in lowercase, so SOME_RULE is sent as "some_rule",
     * and Kotlin's lowercase() ignores the device locale. Unknown rules pass their raw string
     * through unchanged. With no else branch, this compiles only while these two cases cover every
     * Rule.
     */
    private fun getRuleString(rule: Rule): String {
        return when (rule) {
            is Rule.Known -> rule.rule.name.lowercase()
            is Rule.Unknown -> rule.rule
        }
    }

    /**
     * Every variant writes its type string, and some add one extra key: MissingData adds "data",
     * the license, submit, VelveTec and Api variants add "error", and ThresholdLimit adds "limit".
     * For example, ThresholdLimit yields type, limit and errorCode, while InProgress yields only
     * type and errorCode.
     */
    private fun mapFromGeolocationError(error: GeolocationError): ReadableMap {
        return argumentsWrapper.createMap().apply {
            when (error) {
                is GeolocationError.MissingData -> {
                    putString("type", MISSING_DATA_ERROR)
                    putString("data", error.data)
                }
                is GeolocationError.InProgress -> {
                    putString("type", IN_PROGRESS_ERROR)
                }
                is GeolocationError.SettingLicense -> {
                    putString("type", SETTING_LICENSE_ERROR)
                }
                is GeolocationError.LocationRequest -> {
                    putString("type", LOCATION_REQUEST_ERROR)
                }
                is GeolocationError.LocationPermissions -> {
                    putString("type", LOCATION_PERMISSIONS_ERROR)
                }
                is GeolocationError.NoLocationServices -> {
                    putString("type", NO_LOCATION_SERVICES_ERROR)
                }
                is GeolocationError.ServerSentExpiredLicense -> {
                    putString("type", SERVER_SENT_EXPIRED_LICENSE_ERROR)
                }
                is GeolocationError.LocationSessionIDMismatch -> {
                    putString("type", LOCATION_SESSION_ID_MISMATCH_ERROR)
                }
                is GeolocationError.FetchLicense -> {
                    putString("type", FETCH_LICENSE_ERROR)
                    // Wrapped errors are sent as toString() text. VelveTec sends its message
                    // instead, and Api sends the toString() of its inner error.
                    putString("error", error.error.toString())
                }
                is GeolocationError.FetchLicenseWithoutRetry -> {
                    putString("type", FETCH_LICENSE_WITHOUT_RETRY_ERROR)
                    putString("error", error.error.toString())
                }
                is GeolocationError.RefreshLicense -> {
                    putString("type", REFRESH_LICENSE_ERROR)
                    putString("error", error.error.toString())
                }
                is GeolocationError.RefreshLicenseWithoutRetry -> {
                    putString("type", REFRESH_LICENSE_WITHOUT_RETRY_ERROR)
                    putString("error", error.error.toString())
                }
                is GeolocationError.Submit -> {
                    putString("type", SUBMIT_ERROR)
                    putString("error", error.error.toString())
                }
                is GeolocationError.SubmitWithoutRetry -> {
                    putString("type", SUBMIT_WITHOUT_RETRY_ERROR)
                    putString("error", error.error.toString())
                }
                is GeolocationError.VelveTec -> {
                    putString("type", VELVETEC_ERROR)
                    putString("error", error.error.message)
                }
                is GeolocationError.Api -> {
                    putString("type", API_ERROR)
                    putString("error", error.error.error.toString())
                }
                is GeolocationError.ThresholdLimit -> {
                    putString("type", THRESHOLD_LIMIT_ERROR)
                    putString("limit", error.limit)
                }
            }
            // Written after the when, so "errorCode" is present whichever branch ran.
            putInt("errorCode", error.code)
        }
    }

    /**
     * The rejection becomes its message plus the converted troubleshooter array, and
     * geolocationRejected nests the result under "rejection".
     */
    private fun mapFromGeolocationRejection(rejection: GeolocationRejection): ReadableMap {
        return argumentsWrapper.createMap().apply {
            putString("message", rejection.message)
            putArray("troubleshooters", arrayFromTroubleshooters(rejection.troubleshooters))
        }
    }

    /**
     * Copies the six logger settings one to one, with keys named after the LoggerConfig
     * properties.
     */
    private fun mapLoggerConfig(loggerConfig: LoggerConfig): ReadableMap {
        return argumentsWrapper.createMap().apply {
            putString("loggerName", loggerConfig.loggerName)
            putString("serviceName", loggerConfig.serviceName)
            putBoolean("networkInfoEnabled", loggerConfig.networkInfoEnabled)
            putBoolean("logcatLogsEnabled", loggerConfig.logcatLogsEnabled)
            putBoolean("datadogLogsEnabled", loggerConfig.datadogLogsEnabled)
            putBoolean("bundleWithTraceEnabled", loggerConfig.bundleWithTraceEnabled)
        }
    }

    /**
     * Tags are copied into their own map, so the payload is {loggerConfig, tags}; an empty tag map
     * still sends an empty "tags" object.
     */
    override fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String>) {
        val tagsMap = argumentsWrapper.createMap().apply {
            tags.forEach { (key, value) ->
                putString(key, value)
            }
        }

        val payload = argumentsWrapper.createMap().apply {
            putMap("loggerConfig", mapLoggerConfig(loggerConfig))
            putMap("tags", tagsMap)
        }

        dispatchToReact(createAction(BEGIN_LOGGING, payload))
    }

    /**
     * The region may be null and is put as null; the product list and the reason go through their
     * converters first.
     */
    override fun geolocationInvalidated(
        generatedInAndUsableForRegion: String?,
        usableForProducts: List<String>?,
        invalidatedForReason: GeolocationInvalidation
    ) {
        val payload = argumentsWrapper.createMap().apply {
            putString("generatedInAndUsableForRegion", generatedInAndUsableForRegion)
            putArray("usableForProducts", arrayFromUsableForProducts(usableForProducts))
            putString("invalidatedForReason", dictFromInvalidationReason(invalidatedForReason))
        }

        dispatchToReact(createAction(GEOLOCATION_INVALIDATED, payload))
    }

    /**
     * The jwt is forwarded as an unmodified string in the payload, next to the region and product
     * it was passed with.
     */
    override fun geolocationPassed(
        region: String,
        product: String,
        jwt: String
    ) {
        val payload = argumentsWrapper.createMap().apply {
            putString("region", region)
            putString("product", product)
            putString("jwt", jwt)
        }

        dispatchToReact(createAction(GEOLOCATION_PASSED, payload))
    }

    /**
     * Unlike locationFailure, region and product are non-null here; the rejection details are
     * nested under "rejection".
     */
    override fun geolocationRejected(
        region: String,
        product: String,
        rejection: GeolocationRejection
    ) {
        val payload = argumentsWrapper.createMap().apply {
            putString("region", region)
            putString("product", product)
            putMap("rejection", mapFromGeolocationRejection(rejection))
        }

        dispatchToReact(createAction(GEOLOCATION_REJECTED, payload))
    }

    /**
     * The error is converted by mapFromGeolocationError and nested under "error". JavaScript
     * therefore reads the error kind from payload.error.type, while the action type stays
     * LOCATION_FAILURE.
     */
    override fun locationFailure(
        region: String?,
        product: String?,
        error: GeolocationError
    ) {
        val payload = argumentsWrapper.createMap().apply {
            putString("region", region)
            putString("product", product)
            putMap("error", mapFromGeolocationError(error))
        }

        dispatchToReact(createAction(LOCATION_FAILURE, payload))
    }

    /**
     * Carries only the region and product, either of which may be null.
     */
    override fun locationInProgress(region: String?, product: String?) {
        val payload = argumentsWrapper.createMap().apply {
            putString("region", region)
            putString("product", product)
        }

        dispatchToReact(createAction(LOCATION_IN_PROGRESS, payload))
    }

    /**
     * Goes out as DD_LOG_EVENT, not as LOG_EVENT, which the other overload uses.
     */
    override fun logEvent(eventName: String, logLevel: LogLevel, attributes: Map<String, Any?>) {
        val payload = argumentsWrapper.createMap().apply {
            putString("eventName", eventName)
            putString("logLevel", dictFromLogLevel(logLevel))
            // Attribute values are Any?, which WritableMap has no general put for, so the whole
            // map goes as one pretty-printed JSON string that JavaScript must parse. With Gson's
            // default settings, entries whose value is null are left out, so {"a": 1, "b": null}
            // arrives holding only "a".
            putString(
                "attributes",
                GsonBuilder().setPrettyPrinting().create().toJson(attributes)
            )
        }

        dispatchToReact(createAction(DD_LOG_EVENT, payload))
    }

    /**
     * Properties are already strings, so they go as a nested map rather than JSON text, under
     * "properties" next to "name".
     */
    override fun logEvent(name: String, properties: Map<String, String>) {
        val propertiesMap = argumentsWrapper.createMap().apply {
            properties.forEach { (key, value) ->
                putString(key, value)
            }
        }

        val payload = argumentsWrapper.createMap().apply {
            putString("name", name)
            putMap("properties", propertiesMap)
        }

        dispatchToReact(createAction(LOG_EVENT, payload))
    }
}
