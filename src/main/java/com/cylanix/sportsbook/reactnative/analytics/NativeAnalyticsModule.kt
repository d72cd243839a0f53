package com.cylanix.sportsbook.reactnative.analytics

import android.util.Log
import com.amplitude.core.events.Identify
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.cylanix.sportsbook.analytics.AnalyticsVendorProcessor
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.LogLevel
import com.cylanix.sportsbook.analytics.vendors.AnalyticsUtils
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date

/**
 * React Native bridge that sends analytics calls from JS to Datadog, Segment, Amplitude and Braze.
 * Vendor names must match exactly, for example "SEGMENT".
 */
class NativeAnalyticsModule(
	context: ReactApplicationContext,
	private val segmentInstance: ISegmentWrapper
) : ReactContextBaseJavaModule(context) {

	@Volatile
	private var userId: String? = null
	private val brazeInstance = Braze.getInstance(context)
	private val advertisingId = getAdvertisingId()

	/**
	 * userId is still null at this point. logUserIdToVendor passes later values to the processor
	 * through setUserId.
	 */
	internal val vendorProcessor = AnalyticsVendorProcessor(userId, segmentInstance)

	/**
	 * SupervisorJob keeps one failed launch from cancelling the scope, so later payloads still
	 * run.
	 */
	private val moduleScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

	override fun getName(): String {
		return "FDRNAnalyticsLogger"
	}

	/**
	 * Returns null if AppMonitor holds no string advertising id
	 */
	private fun getAdvertisingId() = AppMonitor.instance.getGlobalProperty("Google Ad ID") as? String

	/**
	 * Identifies the user using the AMPLITUDE vendor.
	 * Params is a dictionary with keys as attribute names, which Amplitude will intake and bind onto its Identify object
	 */
	@ReactMethod
	fun identifyAmplitude(params: ReadableMap) {
		identifyUserWithAmplitude(params)
	}

	/**
	 * Cleans up resources when the module is being destroyed by React Native.
	 */
	override fun invalidate() {
		// Once moduleScope is cancelled, a later processAndLogEventToVendors call starts a
		// coroutine that is cancelled before its body runs.
		super.invalidate()
		// Cancel all coroutines launched from moduleScope
		moduleScope.cancel()
		// Clear the js log callback
		AnalyticsUtils.clearJsLogCallback()
	}

	/**
	 * Logs an event to the specified vendor with the provided event name and parameters.
	 * @param vendorName The vendor to which the event should be logged.
	 * @param eventName The name of the event to be logged.
	 * @param params The parameters associated with the event to be logged.
	 */
	@ReactMethod
	fun logEventToVendor(vendorName: String, eventName: String, params: ReadableMap, logLevel: Int) {
		// Maps the level number from JS: 2 is DEBUG, 1 is ERROR, and any other value is INFO.
		val level = logLevel.parseToLogLevel()
		// Any other vendor name is ignored without a log line.
		return when (vendorName) {
			"DATADOG" -> AppMonitor.instance.logEvent(eventName, params.toHashMap(), HandlingHint.DATADOG, logLevel = level)
			"SEGMENT" -> this.logEventToSegment(eventName, params)
			"AMPLITUDE" -> this.logEventToAmplitude(eventName, params)
			"BRAZE" -> this.logEventToBraze(eventName, params)
			else -> {}
		}
	}

	@ReactMethod
	fun logUserIdToVendor(vendorName: String, userId: String, username: String, email: String) {
		// Store the userId for use in SEGMENT event logging
		this.userId = userId
		// Update vendorProcessor with the current userId
		vendorProcessor.setUserId(userId)
		return when (vendorName) {
			"SEGMENT" -> this.logUserIdToSegment(userId)
			"AMPLITUDE" -> this.logUserIdToAmplitude(userId)
			"BRAZE" -> this.logUserIdToBraze(userId, username, email)
			else -> {}
		}
	}

	@ReactMethod
	fun logSportsbookRegionToVendor(vendorName: String, sportsbookRegion: String) {
		// Intentionally a no-op
	}

	@ReactMethod
	fun processAndLogEventToVendors(jsonPayload: String) {
		// Parses JSON on Dispatchers.Default, so the bridge call returns at once; a parse failure is
		// logged and sent to JS as a "nativeLog" event.
		moduleScope.launch {
			try {
				val payload = JSONObject(jsonPayload)

				val eventName = payload.optString("eventName")
				val mappedEventName = payload.optString("mappedEventName")
				val mergedPayload = payload.optJSONObject("mergedPayload")
				val globalParams = payload.optJSONObject("globalParams")
				// An empty or missing value becomes null, so "" never counts as a vendor name.
				val specificVendorToMapTo = payload.optString("specificVendorToMapTo", "").let { if (it.isNotEmpty()) it else null }
				// --- Enabled Vendors ---
				val enabledNativeVendorsJson = payload.optJSONArray("enabledNativeVendors")
				// Empty entries are skipped. A missing array leaves the list empty.
				val enabledNativeVendors = mutableListOf<String>()
				if (enabledNativeVendorsJson != null) {
					for (i in 0 until enabledNativeVendorsJson.length()) {
						val vendor = enabledNativeVendorsJson.optString(i)
						if (vendor.isNotEmpty()) {
							enabledNativeVendors.add(vendor)
						}
					}
				}

				// Extract flags from the nested structure
				val analyticFlags = payload.optJSONObject("analyticFlags")
				// Both flags are false when analyticFlags is missing or has no such key.
				val isLogToConsoleEnabled = analyticFlags?.optBoolean("isLogToConsoleEnabled", false) ?: false
				val mapEventNameToUnderscoresSegment = analyticFlags?.optBoolean("mapEventNameToUnderscoresSegment", false) ?: false

				// Extract and parse logLevel
				val logLevel = payload.optInt("logLevel", 0)
				val logLevel2 = logLevel.parseToLogLevel()

				// Call processor method pass through flags
				vendorProcessor.processEventForVendors(
					enabledNativeVendors, eventName, mappedEventName,
					mergedPayload ?: JSONObject(), // Supply non-null default if undefined/null from JS
					globalParams ?: JSONObject(), // Supply non-null default if undefined/null from JS
					specificVendorToMapTo,
					mapEventNameToUnderscoresSegment, // Pass Segment flag
					isLogToConsoleEnabled,            // Pass console flag
					logLevel2                         // Pass parsed log level
				)
			} catch (e: Exception) {
				Log.e(TAG, "[Analytics] Failed to process event payload: ${e.message}", e)
				sendLogToJS(TAG, "Failed to process event payload: ${e.message}")
			}
		}
	}

	@ReactMethod
	fun setAmplitudeExposureEvents(flagVariants: ReadableMap){
		SBAmplitude.setExposureEvents(flagVariants)
	}

	// Built-in Event Listener methods
	@ReactMethod
	fun addListener(eventName: String) {
		// Intentionally a no-op
	}

	@ReactMethod
	fun removeListeners(count: Int) {
		// Intentionally a no-op
	}

	private fun logUserIdToAmplitude(userId: String) {
		SBAmplitude.getInstance()?.setUserId(userId)
	}

	/**
	 * A null or blank userId returns without touching Braze.
	 */
	private fun logUserIdToBraze(userId: String?, username: String?, email: String?) {
		if (userId.isNullOrBlank()) return
		val currentUser = brazeInstance.currentUser
		// changeUser runs only when the id differs, so repeated calls with the same id keep the
		// current Braze user.
		if (currentUser == null || userId != currentUser.userId) {
			brazeInstance.changeUser(userId)
		}
		// Reads currentUser again because changeUser may have replaced the user read above.
		brazeInstance.currentUser?.run {
			// Blank username or email is skipped rather than written over an existing value.
			if (!username.isNullOrBlank()) setCustomUserAttribute("username", username)
			if (!email.isNullOrBlank()) setEmail(email)
		}
	}

	private fun logUserIdToSegment(userId: String) {
		segmentInstance.setUserInfo(
			userId = userId,
			userName = null,
			appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(reactApplicationContext),
			advertiserId = advertisingId
		)
	}

	private fun logEventToAmplitude(eventName: String, params: ReadableMap) {
		SBAmplitude.getInstance()?.track(eventName, params.toHashMap())
	}

	private fun identifyUserWithAmplitude(params: ReadableMap) {
		SBAmplitude.getInstance()?.let { amplitude ->
			val identify = Identify()
			params.entryIterator.forEach { (key, value) ->
				if (value == null) return@forEach

				identify.set(key, value)
			}

			amplitude.identify(identify)
		}
	}

	private fun logEventToBraze(eventName: String, params: ReadableMap?) {
		val properties = turnReadableMapIntoBrazeProps(params)
		// An empty property set uses the overload without properties.
		if (properties.size > 0) {
			brazeInstance.logCustomEvent(eventName, properties)
		} else {
			brazeInstance.logCustomEvent(eventName)
		}
	}

	private fun logEventToSegment(eventName: String, params: ReadableMap?) {
		// Copies into a new mutable map so playerID can be added without changing the JS map.
		var initialProps = params?.toHashMap()?.toMutableMap() ?: mutableMapOf()
		// Reads the volatile field once, so the blank check and the write use the same value.
		val currentUserId = userId
		if (!currentUserId.isNullOrBlank()) {
			// Overwrites any playerID that came from JS.
			initialProps["playerID"] = currentUserId
		}
		segmentInstance.log(eventName, initialProps)
	}

	private fun turnReadableMapIntoBrazeProps(params: ReadableMap?): BrazeProperties {
		val properties = BrazeProperties()
		params?.entryIterator?.forEach { (key, value) ->
			if (value == null) return@forEach

			// Only these types reach Braze. Nested maps, arrays and other values are dropped.
			when (value) {
				is Boolean,
				is Int,
				is Double,
				is Date,
				is String -> {
					properties.addProperty(key, value)
				}
			}
		}
		return properties
	}

	// Functions
	/**
	 * Forwards a native log line to the JS side through the given module.
	 */
	private fun addListenerLog(module: NativeAnalyticsModule, tag: String, message: String) {
		module.sendLogToJS(tag, message)
	}

	/**
	 * For example, 2 gives DEBUG, 1 gives ERROR, and 0 or 7 gives INFO.
	 */
	private fun Int.parseToLogLevel(): LogLevel {
		return when (this) {
			2 -> LogLevel.DEBUG
			1 -> LogLevel.ERROR
			else -> LogLevel.INFO
		}
	}

	/**
	 * Sends a log event to the JavaScript side of the React Native application.
	 * Creates a WritableMap containing the log information and emits it to the JS environment.
	 */
	private fun sendLogToJS(tag: String, message: String) {
		try {
			val eventParams = WritableNativeMap().apply {
				putString("message", message)
				putString("tag", tag)
				// Epoch milliseconds stored as a double, because WritableMap has no long setter.
				putDouble("timestamp", System.currentTimeMillis().toDouble())
			}

			// Emit event using the correct event name expected by JS side
			reactApplicationContext
				.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
				?.emit("nativeLog", eventParams)

		} catch (e: Exception) {
			Log.w(TAG, "[Analytics] Failed to send log to JS: ${e.message}", e)
		}
	}

	companion object {
		private const val TAG = "NativeAnalyticsModule"
		private const val AMPLITUDE = "AMPLITUDE"
		private const val BRAZE = "BRAZE"
		private const val DATADOG = "DATADOG"
		private const val SEGMENT = "SEGMENT"
	}
}
