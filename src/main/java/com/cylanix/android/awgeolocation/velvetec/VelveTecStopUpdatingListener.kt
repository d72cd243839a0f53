/*
 * Logs the client's stop-updating callback to the bus as an OnStopUpdating LogEvent.
 */
package com.cylanix.android.awgeolocation.velvetec

import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientStopUpdatingListener

class VelveTecStopUpdatingListener(val bus: EventBus) : VelveTecClientStopUpdatingListener {
    override fun onStopUpdating(e: Error?, errorMessage: String?) {
        // Takes errorMessage first, then the error's own message, then a fixed placeholder, so the
        // attribute is never null.
        val message = errorMessage ?: e?.message ?: "Empty error message"
        val attributes = mapOf("errorMessage" to message)
        bus.post(LogEvent("OnStopUpdating", attributes))
    }
}
