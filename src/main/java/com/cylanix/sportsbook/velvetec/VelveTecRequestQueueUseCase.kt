/*
 * Allows one request to run at a time. When a response arrives, it either starts the held request
 * or ends the hold and forwards the inner event.
 */
package com.cylanix.sportsbook.velvetec

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.events.RequestVelveTecGeolocation

class VelveTecRequestQueueUseCase(private val bus: EventBus) {

    private var pendingRequest: RequestVelveTecGeolocation? = null
    private var shouldHoldRequests = false

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: RequestVelveTecGeolocation) {
        if (shouldHoldRequests) {
            // There is only one slot. For example, if B and then C arrive while A runs, C replaces
            // B, and A's response starts C.
            pendingRequest = event
        } else {
            shouldHoldRequests = true
            bus.post(ExecuteVelveTecRequest(event))
        }
    }

    @Subscribe
    fun on(event: VelveTecResponse) {
        pendingRequest?.let {
            pendingRequest = null
            // The response is swallowed here, and the hold stays set for the new run.
            bus.post(ExecuteVelveTecRequest(it))
        } ?: run {
            shouldHoldRequests = false
            bus.post(event.responseEvent)
        }
    }
}
