/*
 * Turns each geolocation SDK callback into a React Native event. Every public callback builds a
 * payload map, wraps it with createAction into a { type, payload } action and sends it through
 * dispatchToReact on the one "GeolocationEvent" channel. The private helpers flatten errors,
 * rejections, troubleshooters and logger configs into nested maps. All maps and arrays come from
 * argumentsWrapper. The class keeps no state between calls beyond the context and wrapper it was
 * built with, so callbacks need no set order.
 */
package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.cylanix.android.awgeolocation.IAWGeolocationCallback
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.callbackdata.GeolocationRejection
import com.cylanix.android.awgeolocation.callbackdata.Rule
import com.cylanix.android.awgeolocation.callbackdata.Troubleshooter
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.logging.LoggerConfig
import com.google.gson.GsonBuilder

/**
 * Listeners tell callbacks apart by the action "type" string, not by the event name.
 */
internal class GeolocationCallback(
  private val reactContext: ReactContext,
  private val argumentsWrapper: ArgumentsWrapper,
) : IAWGeolocationCallback {

  /**
   * Builds one map per troubleshooter and pushes it in list order, so an empty list yields an
   * empty array.
   */
  private fun arrayFromTroubleshooters(troubleshooters: List<Troubleshooter>): ReadableArray {
    return argumentsWrapper.createArray().apply {
      troubleshooters.forEach { troubleshooter ->
        argumentsWrapper.createMap().apply {
          putString("title", troubleshooter.title)
          putString("message", troubleshooter.message)
          putString("rule", getRuleString(troubleshooter.rule))
          putBoolean("retry", troubleshooter.retry)
          putString("helpLink", troubleshooter.helpLink)
          putString("optInLink", troubleshooter.optInLink)
        }.also {
          // The push runs only after all six fields are written, so each pushed map is complete.
          pushMap(it)
        }
      }
    }
  }

  // Wraps a payload into a { type, payload } action for the JS side
  private fun createAction(type: String, payload: ReadableMap): ReadableMap {
    return argumentsWrapper.createMap().apply {
      putString("type", type)
      putMap("payload", payload)
    }
  }

  /**
   * Because this when is an expression with no else branch, adding a LogLevel constant stops
   * compilation until it is mapped here.
   */
  private fun dictFromLogLevel(level: LogLevel): String {
    return when (level) {
      LogLevel.INFO -> "info"
      LogLevel.DEBUG -> "debug"
      LogLevel.DETAILED_INFO -> "detailedInfo"
      LogLevel.ERROR -> "error"
    }
  }

  /**
   * Looks up the device event emitter on every call and emits under GEOLOCATION_EVENT; every
   * public callback ends here.
   */
  private fun dispatchToReact(map: ReadableMap) {
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(GEOLOCATION_EVENT, map)
  }

  /**
   * A known rule becomes its name in lower case, so a name such as LOCATION is sent as "location";
   * an unknown rule passes its raw string through unchanged.
   */
  private fun getRuleString(rule: Rule): String {
    return when (rule) {
      is Rule.Known -> rule.rule.name.lowercase()
      is Rule.Unknown -> rule.rule
    }
  }

  /**
   * Sets "type" from the companion constants, then adds a variant-specific field: "data", "error"
   * or "limit".
   */
  private fun mapFromGeolocationError(e: GeolocationError): ReadableMap {
    return argumentsWrapper.createMap().apply {
      when (e) {
        is GeolocationError.MissingData -> {
          putString("type", MISSING_DATA_ERROR)
          putString("data", e.data)
        }
        is GeolocationError.InProgress -> putString("type", IN_PROGRESS_ERROR)
        is GeolocationError.SettingLicense -> putString("type", SETTING_LICENSE_ERROR)
        is GeolocationError.LocationRequest -> putString("type", LOCATION_REQUEST_ERROR)
        is GeolocationError.LocationPermissions -> putString("type", LOCATION_PERMISSIONS_ERROR)
        is GeolocationError.NoLocationServices -> putString("type", NO_LOCATION_SERVICES_ERROR)
        is GeolocationError.ServerSentExpiredLicense -> putString(
          "type",
          SERVER_SENT_EXPIRED_LICENSE_ERROR
        )
        is GeolocationError.FetchLicense -> {
          putString("type", FETCH_LICENSE_ERROR)
          // Here "error" holds the wrapped error object's toString text.
          putString("error", e.error.toString())
        }
        is GeolocationError.FetchLicenseWithoutRetry -> {
          putString("type", FETCH_LICENSE_WITHOUT_RETRY_ERROR)
          putString("error", e.error.toString())
        }
        is GeolocationError.RefreshLicense -> {
          putString("type", REFRESH_LICENSE_ERROR)
          putString("error", e.error.toString())
        }
        is GeolocationError.RefreshLicenseWithoutRetry -> {
          putString("type", REFRESH_LICENSE_WITHOUT_RETRY_ERROR)
          putString("error", e.error.toString())
        }
        is GeolocationError.Submit -> {
          putString("type", SUBMIT_ERROR)
          putString("error", e.error.toString())
        }
        is GeolocationError.SubmitWithoutRetry -> {
          putString("type", SUBMIT_WITHOUT_RETRY_ERROR)
          putString("error", e.error.toString())
        }
        is GeolocationError.VelveTec -> {
          putString("type", VELVETEC_ERROR)
          // VelveTec sends the error's message, while the other error variants send toString().
          putString("error", e.error.message)
        }
        is GeolocationError.Api -> {
          putString("type", API_ERROR)
          // For Api errors, the string comes from a value nested one level deeper, e.error.error.
          putString("error", e.error.error.toString())
        }
        is GeolocationError.ThresholdLimit -> {
          putString("type", THRESHOLD_LIMIT_ERROR)
          // "limit" is written with putString, so JS receives it as a string.
          putString("limit", e.limit)
        }
      }

      // This is written after the when, so every variant carries "errorCode" whichever branch ran.
      putInt("errorCode", e.code)
    }
  }

  /**
   * Nests the troubleshooters array under the rejection's message. An empty troubleshooter list
   * still sends an empty array.
   */
  private fun mapFromGeolocationRejection(rejection: GeolocationRejection): ReadableMap {
    return argumentsWrapper.createMap().apply {
      putString("message", rejection.message)
      putArray("troubleshooters", arrayFromTroubleshooters(rejection.troubleshooters))
    }
  }

  /**
   * Keys repeat the config's property names exactly, spelling included, so JS code reads them
   * under those names.
   */
  private fun mapLoggerConfig(config: LoggerConfig): ReadableMap {
    return argumentsWrapper.createMap().apply {
      putString("loggerName", config.loggerName)
      putString("serviceName", config.serviceName)
      putBoolean("networkInfoEnabled", config.networkInfoEnabled)
      putBoolean("logcatLogsEnabled", config.logcatLogsEnabled)
      putBoolean("datadogLogsEnabled", config.datadogLogsEnabled)
      putBoolean("bundeWithTraceEnabled", config.bundeWithTraceEnabled)
      putBoolean("bundleWithRumEnabled", config.bundleWithRumEnabled)
      // Whatever the type of sampleRate, JS receives its toString text, not a number.
      putString("sampleRate", config.sampleRate.toString())
    }
  }

  /**
   * Copies the tags into a flat string map. With no tags, an empty "tags" map is still sent next
   * to "loggerConfig".
   */
  override fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String>) {
    val tagsFinal = argumentsWrapper.createMap().apply {
      tags.forEach { (key, value) ->
        putString(key, value)
      }
    }

    val payload = argumentsWrapper.createMap().apply {
      putMap("loggerConfig", mapLoggerConfig(loggerConfig))
      putMap("tags", tagsFinal)
    }

    dispatchToReact(createAction(BEGIN_LOGGING, payload))
  }

  /**
   * Unlike the failure and in-progress callbacks, region and product are non-null here.
   */
  override fun geolocationRejected(region: String, product: String, rejection: GeolocationRejection) {
    val payload = argumentsWrapper.createMap().apply {
      putString("region", region)
      putString("product", product)
      putMap("rejection", mapFromGeolocationRejection(rejection))
    }

    dispatchToReact(createAction(GEOLOCATION_REJECTED, payload))
  }

  /**
   * Here region and product are nullable and are handed to putString as they are. The error is
   * flattened by mapFromGeolocationError.
   */
  override fun locationFailure(region: String?, product: String?, error: GeolocationError) {
    val payload = argumentsWrapper.createMap().apply {
      putString("region", region)
      putString("product", product)
      putMap("error", mapFromGeolocationError(error))
    }

    dispatchToReact(createAction(LOCATION_FAILURE, payload))
  }

  /**
   * Sends only region and product, with no error or result data.
   */
  override fun locationInProgress(region: String?, product: String?) {
    val payload = argumentsWrapper.createMap().apply {
      putString("region", region)
      putString("product", product)
    }

    dispatchToReact(createAction(LOCATION_IN_PROGRESS, payload))
  }

  /**
   * Serializes the attributes into one pretty-printed JSON string with Gson, so JS gets a string
   * to parse, not a nested map. A new Gson instance is built on each call. The action goes out as
   * DD_LOG_EVENT, which separates it from the other logEvent overload.
   */
  override fun logEvent(
    eventName: String,
    logLevel: LogLevel,
    attributes: Map<String, Any>
  ) {
    val payload = argumentsWrapper.createMap().apply {
      putString(
        "eventName", eventName
      )
      putString(
        "logLevel", dictFromLogLevel(logLevel),
      )
      putString(
        "attributes", GsonBuilder().setPrettyPrinting().create().toJson(attributes)
      )
    }

    dispatchToReact(createAction(DD_LOG_EVENT, payload))
  }

  /**
   * The jwt is forwarded unchanged next to region and product.
   */
  override fun geolocationPassed(region: String, product: String, jwt: String) {
    val payload = argumentsWrapper.createMap().apply {
      putString("region", region)
      putString("product", product)
      putString("jwt", jwt)
    }

    dispatchToReact(createAction(GEOLOCATION_PASSED, payload))
  }

  /**
   * Unlike the LogLevel overload, properties go as a nested string map, not JSON text, under the
   * LOG_EVENT type.
   */
  override fun logEvent(
    name: String,
    properties: Map<String, String>
  ) {
    val props = argumentsWrapper.createMap().apply {
      properties.forEach { (key, value) ->
        putString(key, value)
      }
    }

    val payload = argumentsWrapper.createMap().apply {
      putString("name", name)
      putMap("properties", props)
    }

    dispatchToReact(createAction(LOG_EVENT, payload))
  }

  /**
   * JS listeners receive these exact strings, so renaming one changes what they match on.
   */
  companion object {
    /**
     * This is the only event name ever emitted. All constants below are action or error "type"
     * values inside its payloads.
     */
    private const val GEOLOCATION_EVENT = "GeolocationEvent"
    private const val MISSING_DATA_ERROR = "aw-geolocation/missing-data-error"
    private const val IN_PROGRESS_ERROR = "aw-geolocation/in-progress-error"
    private const val SETTING_LICENSE_ERROR = "aw-geolocation/setting-license-error"
    private const val LOCATION_REQUEST_ERROR = "aw-geolocation/location-request-error"
    private const val LOCATION_PERMISSIONS_ERROR = "aw-geolocation/location-permissions-error"
    private const val NO_LOCATION_SERVICES_ERROR = "aw-geolocation/no-location-services-error"
    private const val SERVER_SENT_EXPIRED_LICENSE_ERROR =
      "aw-geolocation/server-sent-expired-license-error"
    private const val FETCH_LICENSE_ERROR = "aw-geolocation/fetch-license-error"
    private const val FETCH_LICENSE_WITHOUT_RETRY_ERROR =
      "aw-geolocation/fetch-license-without-retry-error"
    private const val REFRESH_LICENSE_ERROR = "aw-geolocation/refresh-license-error"
    private const val REFRESH_LICENSE_WITHOUT_RETRY_ERROR =
      "aw-geolocation/refresh-license-without-retry-error"
    private const val SUBMIT_ERROR = "aw-geolocation/submit-error"
    private const val SUBMIT_WITHOUT_RETRY_ERROR = "aw-geolocation/submit-without-retry-error"
    private const val VELVETEC_ERROR = "aw-geolocation/velvetec-error"
    private const val API_ERROR = "aw-geolocation/api-error"
    private const val THRESHOLD_LIMIT_ERROR = "aw-geolocation/threshold-limit-error"
    /**
     * Action types start here; the constants above are error types.
     */
    private const val GEOLOCATION_PASSED = "aw-geolocation/geolocation-passed"
    private const val GEOLOCATION_REJECTED = "aw-geolocation/geolocation-rejected"
    private const val LOCATION_FAILURE = "aw-geolocation/location-failure"
    private const val LOCATION_IN_PROGRESS = "aw-geolocation/location-in-progress"
    private const val DD_LOG_EVENT = "aw-geolocation/dd-log-event"
    private const val LOG_EVENT = "aw-geolocation/log-event"
    private const val BEGIN_LOGGING = "aw-geolocation/begin-logging"
  }
}
