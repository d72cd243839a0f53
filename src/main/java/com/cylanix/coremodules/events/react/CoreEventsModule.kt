/*
 * Bridges core events between native code and React Native JavaScript in both directions. logEvent
 * turns a JavaScript map into an Event and hands it to ICoreEvents. initialize starts the owner,
 * then collects observableEvents on the supplied scope and emits each event as a string map under
 * CoreEventsEvent. Events therefore reach JavaScript only after initialize has been called.
 */
package com.cylanix.coremodules.events.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.events.ICoreEventsOwner
import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.events.contract.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoreEventsModule(
    reactContext: ReactApplicationContext,
    private val coreEventsOwner: ICoreEventsOwner,
    private val coreEvents: ICoreEvents,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        const val NAME_KEY = "name"
        const val VENDOR_TAG_KEY = "vendorTag"
        const val DATA_KEY = "data"
        const val LOG_LEVEL_KEY = "logLevel"
        const val IS_CLOUD_LOG_KEY = "isCloudLog"
        /**
         * Event name that JavaScript listeners subscribe to.
         */
        const val CORE_EVENTS_EVENT_KEY = "CoreEventsEvent"
    }

    /**
     * Matches case-insensitively, so "Warn" gives WARN; any unknown string, such as "fatal", falls
     * back to DEBUG rather than failing.
     */
    private fun parseLogLevel(logLevel: String) = when (logLevel.lowercase()) {
        "trace" -> LogLevel.TRACE
        "debug" -> LogLevel.DEBUG
        "info" -> LogLevel.INFO
        "warn" -> LogLevel.WARN
        "error" -> LogLevel.ERROR
        "critical" -> LogLevel.CRITICAL
        else -> LogLevel.DEBUG
    }

    /**
     * Optional fields are left out rather than stored as null, because the map holds only non-null
     * strings. The level and cloud flag become text: ERROR and true give "error" and "true".
     */
    private fun Event.toMap(): Map<String, String> =
        mutableMapOf<String, String>().also {
            it[NAME_KEY] = name
            vendorTag?.let { tag -> it[VENDOR_TAG_KEY] = tag }
            if (data != null) {
                it[DATA_KEY] = data
            }
            it[LOG_LEVEL_KEY] = logLevel.toString().lowercase()
            it[IS_CLOUD_LOG_KEY] = isCloudLog.toString()
        }

    @ReactMethod
    override fun getName(): String {
        return "CoreEventsModule"
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            coreEventsOwner.initialize()
            // Collection runs until the scope is cancelled. The promise resolves right after
            // launching, without waiting for any event.
            coroutineScope.launch {
                val flow = coreEvents.observableEvents
                flow.collect { event ->
                    eventEmitter.emitEvent(CORE_EVENTS_EVENT_KEY, event.toMap())
                }
            }
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun logEvent(event: ReadableMap) {
        // A map without a name string is dropped with no log and no error.
        val eventName = event.getString("name") ?: return
        coreEvents.logEvent(Event {
            name = eventName
            data = event.getString("data")
            vendorTag = event.getString("vendorTag")
            logLevel = parseLogLevel(event.getString("logLevel") ?: "debug")
            isCloudLog = event.getBoolean("isCloudLog")
        })
    }

    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty.
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Intentionally empty.
    }
}
