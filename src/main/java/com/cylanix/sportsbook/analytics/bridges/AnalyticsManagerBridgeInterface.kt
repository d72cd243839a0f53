package com.cylanix.sportsbook.analytics.bridges

import android.webkit.JavascriptInterface

import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.analytics.LogLevel
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.utils.isNotNullOrBlank
import com.google.gson.reflect.TypeToken

import java.util.EnumSet
import java.util.Locale

/**
 * Generic bridge to the [IAnalyticsManager]'s public methods
 */
class AnalyticsManagerBridgeInterface
(private val analyticsManager: IAnalyticsManager) {

    /**
     * Flows into the [IAnalyticsManager]'s clearGlobalProperty method.
     *
     * @param name The name of the property.
     */
    @JavascriptInterface
    fun clearGlobalProperty(name: String) {
        analyticsManager.clearGlobalProperty(name)
    }

    /**
     * Flows into the [IAnalyticsManager]'s logEvent method with only the event's name specified.
     *
     * @param name The name of the event.
     */
    @JavascriptInterface
    fun logEvent(name: String) {
        // Uses the defaults: the DIAGNOSTIC hint and DEBUG level.
        analyticsManager.logEvent(name)
    }

    /**
     * Flows into the [IAnalyticsManager]'s setGlobalProperty method.
     *
     * @param name The name of the property.
     * @param value The property's value.
     */
    @JavascriptInterface
    fun setGlobalProperty(name: String, value: String) {
        // Values from JavaScript are always stored as Strings, with the default DIAGNOSTIC hint.
        analyticsManager.setGlobalProperty(name, value)
    }

    /**
     * Flows into the [IAnalyticsManager]'s logEvent method with the event specified.
     *
     * @param name The name of the event.
     * @param data The event's data, encoded in JSON format.
     */
    @JavascriptInterface
    fun logEvent(name: String, data: String) {
        analyticsManager.logEvent(name, extractData(data))
    }

    /**
     * Flows into the [IAnalyticsManager]'s setGlobalProperty method.
     *
     * @param name The name of the property.
     * @param value The property's value.
     * @param hints Whether to send the event to the specified providers.
     */
    @JavascriptInterface
    fun setGlobalProperty(name: String, value: String, hints: String) {
        // A blank or wholly unrecognised hints string gives an empty set, not the DIAGNOSTIC
        // default.
        analyticsManager.setGlobalProperty(name, value, extractHints(hints))
    }

    /**
     * Flows into the [IAnalyticsManager]'s logEvent method with the event specified.
     *
     * @param name The name of the event.
     * @param data The event's data, encoded in JSON format.
     * @param hints Whether to send the event to the specified providers.
     */
    @JavascriptInterface
    fun logEvent(name: String, data: String, hints: String) {
        analyticsManager.logEvent(name, extractData(data), extractHints(hints))
    }

    /**
     * Flows into the [IAnalyticsManager]'s logEvent method with the event specified.
     *
     * @param name The name of the event.
     * @param data The event's data, encoded in JSON format.
     * @param hints Whether to send the event to the specified providers.
     * @param logLevel Controls how the event is processed. Log levels lower than your build's
     *                 setting will not be logged.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun logEvent(name: String, data: String, hints: String, logLevel: String) {
        val logLevelEnum = extractLogLevel(logLevel)
        if (logLevelEnum == null) {
            // if we are unable to set the log level from the given string
            // do not pass the log level, use the default.
            analyticsManager.logEvent(name, extractData(data), extractHints(hints))
        } else {
            analyticsManager.logEvent(name, extractData(data), extractHints(hints), logLevelEnum)
        }
    }

    // Returns an empty map for blank or malformed JSON instead of failing the JavaScript call.
    private fun extractData(data: String): Map<String, Any> {
        var result: Map<String, Any> = emptyMap()

        if (data.isNotNullOrBlank()) {
            try {
                // The anonymous TypeToken subclass keeps the generic Map type at runtime. Gson
                // then decodes JSON numbers as Double, e.g. {"n":1} becomes n = 1.0.
                val type = object : TypeToken<Map<String, Any>>() {}.type
                result = GsonProvider.simpleGsonInstance.fromJson(data, type)
            } catch (e: Exception) {
                // If we are unable to convert from a JSON stringified version of a string, integer
                // Or boolean Map, we just ignore it.
            }
        }

        return result
    }

    private fun extractHints(hintString: String): EnumSet<HandlingHint> {
        val hints = EnumSet.noneOf(HandlingHint::class.java)
        // Matching ignores case and spaces, e.g. " braze, Firebase ,foo" gives {BRAZE, FIREBASE}.
        val stringHints = hintString.split(",").map { it.trim().uppercase(Locale.getDefault()) }

        // Unknown hint names are skipped.
        stringHints.map {
            try {
                // valueOf throws for unknown names, including the empty entry left by a trailing
                // comma, and those entries are dropped.
                hints.add(HandlingHint.valueOf(it))
            } catch (e: Exception) {
                Unit
            }
        }

        return hints
    }

    private fun extractLogLevel(logLevelString: String): LogLevel? {
        return try {
            // Case-insensitive, e.g. "warn" gives WARN. Any other text gives null, so the caller
            // falls back to the default level.
            LogLevel.valueOf(logLevelString.uppercase(Locale.getDefault()))
        } catch (e: Exception) {
            null
        }
    }
}
