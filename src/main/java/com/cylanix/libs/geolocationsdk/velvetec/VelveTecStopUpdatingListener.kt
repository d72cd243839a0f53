/*
 * Reports the client's stop-updating callback as an OnStopUpdating log event.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientStopUpdatingListener

/**
 * Listens for stopped updating events and posts them as log events
 */
class VelveTecStopUpdatingListener(
    val bus: EventBus
) : VelveTecClientStopUpdatingListener {
    override fun onStopUpdating(error: Error?, errorMessage: String?) {
        // Prefers the callback's message, then the error's own message, then a fixed text, so the
        // log entry never carries null.
        val message = errorMessage ?: error?.message ?: "Empty error message"
        bus.post(
            LogEvent("OnStopUpdating", mapOf("errorMessage" to message))
        )
    }
}
