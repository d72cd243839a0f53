/*
 * Bridges Datadog RUM calls from React Native JS under the module name "FDDatadogRumBridge".
 * Actions, views and resources are forwarded to SBDatadogRum.monitor() after their JS attribute
 * maps are filtered, while tracking state and a debug override are read or written through
 * SBDatadogRum.getInstance() with the injected KeyValueStore. String codes from JS are mapped onto
 * Datadog enums, falling back to CUSTOM, GET or OTHER when unmatched. Resources are paired by key:
 * startResource opens one and stopResource closes it with status, kind and size.
 */
package com.cylanix.sportsbook.reactnative.analytics

import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumResourceKind
import com.datadog.android.rum.RumResourceMethod
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBDatadogRum

class NativeDatadogRumModule(
	reactContext: ReactApplicationContext,
	private val sharedPrefs: KeyValueStore
) : ReactContextBaseJavaModule(reactContext) {

	/**
	 * Keeps only String, Boolean, Int and Double values; any other type, including null, nested
	 * maps and arrays, is dropped silently, and a null map yields an empty result.
	 */
	private fun castAttributes(raw: ReadableMap?): Map<String, Any?> {
		val ret: MutableMap<String, Any?> = mutableMapOf()
		raw?.entryIterator?.forEach { (key, value) ->
			when (value) {
				is String -> {
					ret[key] = value
				}
				is Boolean -> {
					ret[key] = value
				}
				is Int -> {
					ret[key] = value
				}
				is Double -> {
					ret[key] = value
				}
			}
		}

		return ret
	}

	@ReactMethod
	fun addAction(type: String, name: String, attributes: ReadableMap) {
		val attrib = castAttributes(attributes)
		// Matching is case-insensitive, so "Tap" becomes TAP, and an unknown type such as "click"
		// becomes CUSTOM.
		val typeRum = when (type.lowercase()) {
			"tap" -> RumActionType.TAP

			"scroll" -> RumActionType.SCROLL

			"swipe" -> RumActionType.SWIPE

			else -> RumActionType.CUSTOM
		}

		SBDatadogRum.monitor().addAction(
			typeRum,
			name, attrib
		)
	}

	@ReactMethod
	fun getDebugSessionTrackingOverrideEnabled(promise: Promise) {
		promise.resolve(SBDatadogRum.getInstance().isDebugOverrideEnabled(sharedPrefs))
	}

	override fun getName(): String {
		return "FDDatadogRumBridge"
	}

	@ReactMethod
	fun isTracking(promise: Promise) {
		promise.resolve(SBDatadogRum.getInstance().isTracking)
	}

	@ReactMethod
	fun logDeviceInfoToDatadog() {
		SBDatadogRum.getInstance().logDeviceInfoToDatadog(reactApplicationContext)
	}

	@ReactMethod
	fun setDebugSessionTrackingOverrideEnabled(enabled: Boolean) {
		SBDatadogRum.getInstance().setDebugOverride(sharedPrefs, enabled)
	}

	@ReactMethod
	fun startResource(key: String, method: String, url: String, attributes: ReadableMap) {
		val attrib = castAttributes(attributes)

		// The method is found by comparing the uppercased input to enum names, so "post" matches
		// POST, while an unknown verb falls back to GET instead of failing.
		SBDatadogRum.monitor().startResource(
			key,
			RumResourceMethod.values().firstOrNull { it.name == method.uppercase() } ?: RumResourceMethod.GET,
			url,
			attrib
		)
	}

	@ReactMethod
	fun startView(key: String, name: String, attributes: ReadableMap) {
		val attrib = castAttributes(attributes)

		SBDatadogRum.monitor().startView(
			key, name, attrib
		)
	}

	@ReactMethod
	fun stopResource(
		key: String,
		statusCode: Int,
		kind: String,
		size: Double,
		attributes: ReadableMap
	) {
		val attrib = castAttributes(attributes)
		// Case-insensitive like the action mapping; any unlisted kind becomes OTHER.
		val kindRum = when (kind.lowercase()) {
			"beacon" -> RumResourceKind.BEACON

			"js" -> RumResourceKind.JS

			"css" -> RumResourceKind.CSS

			"xhr" -> RumResourceKind.XHR

			"font" -> RumResourceKind.FONT

			"fetch" -> RumResourceKind.FETCH

			"image" -> RumResourceKind.IMAGE

			"media" -> RumResourceKind.MEDIA

			"document" -> RumResourceKind.DOCUMENT

			else -> RumResourceKind.OTHER
		}

		// size.toLong() truncates toward zero, so 1024.9 bytes is reported as 1024.
		SBDatadogRum.monitor().stopResource(
			key,
			statusCode,
			size.toLong(),
			kindRum,
			attrib
		)
	}
}
