/*
 * Delivers SDK log events to the parent application's callback. Each call runs on
 * Dispatchers.Default, merging global then event attributes and adding a verbose flag from the
 * level. Everything is nested under a geolocation key before logEvent is called.
 */
package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.utils.removeNull

import dagger.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Forwards log events from the SDK to the parent application's callback, merging the
 * global attribute providers with the event's own providers. Events are dispatched on a coroutine.
 */
internal class LogHandler(
    private val callbackStore: Lazy<ICallbackStore>,
    private val globalAttributeProviders: List<IAttributeProvider>
) : ILogHandler {

    /**
     * Keys from later providers replace earlier ones, so event attributes override global ones.
     */
    private fun getAttributesFromProviders(attributeProviders: List<IAttributeProvider>) =
        attributeProviders.map { it.getAttributes() }.reduce { acc, map -> acc + map }

    override fun log(
        eventName: String,
        logLevel: LogLevel,
        attributeProviders: List<IAttributeProvider>?
    ) {
        // Each call makes a new scope, so log returns before delivery happens.
        CoroutineScope(Dispatchers.Default).launch {
            // With no stored callback, the event is silently dropped.
            callbackStore.get()?.callback?.apply {
                val subProviders = globalAttributeProviders + attributeProviders?.filterNotNull().orEmpty()
                val eventAttributes = getAttributesFromProviders(subProviders)
                // DETAILED_INFO gives true, INFO false, and ERROR null.
                val verbose = when (logLevel) {
                    LogLevel.DETAILED_INFO -> true
                    LogLevel.INFO -> false
                    else -> null
                }
                val attributes: Map<String, Any?> = mapOf(
                    "geolocation" to eventAttributes.plus("verbose" to verbose).removeNull()
                )
                logEvent(eventName, logLevel, attributes)
            }
        }
    }
}
