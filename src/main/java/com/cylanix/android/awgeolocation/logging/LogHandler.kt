/*
 * Delivers log events to a callback fetched from the callback store, on Dispatchers.Default rather
 * than the caller's thread. Attributes from the global providers are merged with the per-call
 * ones, and a verbose flag derived from the level is added. Null values are removed, and the
 * result is wrapped under a "geolocation" key.
 */
package com.cylanix.android.awgeolocation.logging

import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.utils.removeNull
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LogHandler(
    private val callbackStore: Lazy<ICallbackStore>,
    private val globalAttributeProviders: List<IAttributeProvider>
): ILogHandler {

    /**
     * Merges the maps left to right with +, so a later provider overrides an earlier one on a
     * duplicate key; at least one provider is required, since reduce on an empty list throws.
     */
    private fun getAttributesFromProviders(attributeProviders: List<IAttributeProvider>): Map<String, Any?> {
        return attributeProviders
            .map { attributeProvider ->
                attributeProvider.getAttributes()
            }.reduce { acc, mutableMap ->
                acc + mutableMap
            }
    }

    override fun log(eventName: String, logLevel: LogLevel, list: List<IAttributeProvider?>?) {
        // A new scope per call, so log returns at once and separate events may be delivered in any
        // order.
        CoroutineScope(Dispatchers.Default).launch {
            // When the store yields no callback, the event is dropped without any output.
            val callback = callbackStore.get()?.getCallback()

            callback?.let {
                val retrievedProviders = list?.filterNotNull() ?: emptyList()
                // Globals come first, so per-call attributes win on duplicate keys.
                val attributeProviders = globalAttributeProviders + retrievedProviders

                val logEventAttributes = getAttributesFromProviders(attributeProviders)
                // Verbose flag: true for detailed info, false for info, dropped for other levels
                val isVerbose: Boolean? = when (logLevel) {
                    LogLevel.DETAILED_INFO -> true
                    LogLevel.INFO -> false
                    else -> null
                }

                callback.logEvent(
                    eventName,
                    logLevel,
                    mapOf(
                        "geolocation" to
                                (
                                        logEventAttributes +
                                                mapOf("verbose" to isVerbose)
                                        ).removeNull()
                    )
                )
            }
        }
    }
}
