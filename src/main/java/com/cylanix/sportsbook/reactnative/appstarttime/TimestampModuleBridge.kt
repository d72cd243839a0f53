/*
 * Exposes the app-start registry to JavaScript through React Native methods that settle a promise.
 * The start and end methods reject an empty child key and otherwise forward to TimestampModule
 * with the AppStartTime parent. They resolve null even when the call changed nothing.
 * getAppStartSpan can log the span, closes it on first read and returns it as a writable map. It
 * then sets the sent flag that matches the target.
 */
package com.cylanix.sportsbook.reactnative.appstarttime

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.LogLevel
import com.cylanix.sportsbook.reactnative.utils.WritableMapUtils

class TimestampModuleBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "TimestampModuleBridge"
    }

    @ReactMethod
    fun startAppStartChildSpan(childKey: String, promise: Promise) {
        if (childKey.isEmpty()) {
            promise.reject("Error", "childKey is required")
            return
        }
        // Calling this twice for the same key keeps the first start time.
        TimestampModule.instance.startChildSpan(APP_START_TIME_KEY, childKey)
        promise.resolve(null)
    }

    @ReactMethod
    fun endAppStartChildSpan(childKey: String, promise: Promise) {
        if (childKey.isEmpty()) {
            promise.reject("Error", "childKey is required")
            return
        }
        TimestampModule.instance.endChildSpan(APP_START_TIME_KEY, childKey)
        promise.resolve(null)
    }

    @ReactMethod
    fun startAppStartChildSpanWithOperationType(childKey: String, operationType: String, promise: Promise) {
        if (childKey.isEmpty()) {
            promise.reject("Error", "childKey is required")
            return
        }
        TimestampModule.instance.startChildSpan(APP_START_TIME_KEY, childKey, operationType)
        promise.resolve(null)
    }

    @ReactMethod
    fun getAppStartSpan(target: String, promise: Promise) {
        val appStartSpan = TimestampModule.instance.getAppStartSpan()

        // Case is ignored, so "Datadog" and "datadog" both log here and later set sentDD.
        if (target.lowercase() == "datadog") {
            AppMonitor.instance.logEvent(
                "TimestampModuleBridge",
                mapOf(
                    "instance" to System.identityHashCode(TimestampModule.instance).toString(),
                    "appStartSpan" to (appStartSpan?.toWriteableMap() ?: "null")
                ),
                HandlingHint.DATADOG,
                LogLevel.INFO
            )
        }

        if (appStartSpan == null) {
            promise.reject("ERROR", "App start span is unavailable")
            return
        }
        // appStartSpan is the stored object itself, so the end time recorded here shows up in the
        // map resolved below. Later reads keep this first end time.
        if (appStartSpan.endTime == null) {
            TimestampModule.instance.recordEndTime(APP_START_TIME_KEY)
        }
        promise.resolve(WritableMapUtils.convertMapToWritableMap(appStartSpan.toWriteableMap()))
        // Flags are set after the promise resolves, so the returned map shows the flags as they
        // were before this call. Any other target only reads the span and changes no flag.
        when (target.lowercase()) {
            "datadog" -> TimestampModule.instance.markParentAsSentDD(APP_START_TIME_KEY)
            "sentry" -> TimestampModule.instance.markParentAsSent(APP_START_TIME_KEY)
            else -> Unit
        }
    }
}
