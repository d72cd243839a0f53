/*
 * Lets page JavaScript log an analytics event. logEvent parses the optional JSON parameters into a
 * map, then passes the name and the map to the analytics manager with the APPSFLYER hint.
 */
package com.cylanix.sportsbook.analytics.bridges

import android.webkit.JavascriptInterface
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.utils.isNotNullOrBlank
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AppsflyerBridgeInterface(private val analytics: IAnalyticsManager) {
    @JavascriptInterface
    fun logEvent(key: String, parameters: String?) {
        var properties: Map<String, Any> = emptyMap()

        if (parameters.isNotNullOrBlank()) {
            // If parsing fails, properties stays the empty map, so the event is still logged, only
            // without parameters.
            try {
                val mapType: Type = object : TypeToken<Map<String, Any>>() {}.type
                properties = GsonProvider.simpleGsonInstance.fromJson(parameters, mapType)
            } catch (e: Exception) {
                // Do nothing
            }
        }

        analytics.logEvent(
            name = key,
            data = properties,
            hint = HandlingHint.APPSFLYER
        )
    }
}
