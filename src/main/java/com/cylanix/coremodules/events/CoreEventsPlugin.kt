/*
 * Turns JSON posted by web views on the core-events topic into Events and passes them to the
 * logEvent callback. The payload is read into a map with org.json, then each Event field is taken
 * from it. Parse or cast errors are logged and the message dropped.
 */
package com.cylanix.coremodules.events

import android.util.Log
import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.LogLevel
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class CoreEventsPlugin(
    private val logEvent: (event: Event) -> Unit
) : ICoreWebViewPlugin {
    val TAG = CoreEventsPlugin::class.java.name
    override val id: String = "cylanix/core-events/event"

    override val capabilities: Set<Capability> =
        setOf(Capability(topic = "core-events", version = 1, methods = setOf("post")))

    /**
     * Only the payload is read, and the reply callback is never completed.
     */
    override val onMessage: (
        source: ICoreWebView,
        capabilityId: String,
        scopeId: String,
        payload: String?,
        callback: CompletableDeferred<String>?
    ) -> Unit = { _: ICoreWebView, _: String, _: String, payload: String?, _: CompletableDeferred<String>? ->
        if (payload != null) {
            try {
                val eventMap = payload?.let { toMap(it) }
                val event = Event {
                    // A missing name casts null to String and throws, so the event is dropped.
                    name = eventMap?.get("name") as String
                    // A nested object or array arrives here as its JSON text.
                    data = eventMap?.get("data")?.toString()
                    vendorTag = eventMap?.get("vendorTag") as String?
                    logLevel = parseLogLevel(eventMap?.get("logLevel")?.toString())
                    isCloudLog = parseBoolean(eventMap?.get("isCloudLog")?.toString())
                }

                logEvent(event)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse payload: $payload", e)
            }
        }
    }

    fun parseBoolean(value: String?): Boolean {
        // Only "true" in any letter case yields true; null or any other text gives false.
        return value?.toBoolean() ?: false
    }

    fun parseLogLevel(level: String?): LogLevel {
        // Upper-casing first means "warn" maps to WARN; null or unknown names give DEBUG.
        return when (level?.uppercase()) {
            "INFO" -> LogLevel.INFO
            "WARN" -> LogLevel.WARN
            "DEBUG" -> LogLevel.DEBUG
            "ERROR" -> LogLevel.ERROR
            "TRACE" -> LogLevel.TRACE
            else -> LogLevel.DEBUG
        }
    }

    private fun toMap(json: String): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val jsonObject = JSONObject(json)
        jsonObject.keys().forEach { key ->
            val value = jsonObject[key]
            map[key] = value
        }

        return map
    }
}
