/*
 * Turns a name and an optional payload into a core Event tagged "CorePx" and hands it to the
 * ICoreEvents service from the IoC container, if one resolves.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.ICoreIoC

class LogEventUseCase(
    private val coreIoC: ICoreIoC
) {
    private var coreEvents: ICoreEvents? = null

    /**
     * Uses the field when it is set and otherwise resolves from the container on each call; a null
     * result skips logging.
     */
    private fun getCoreEvents() = coreEvents ?: coreIoC.resolve(ICoreEvents::class.java)

    fun logEvent(name: String, payload: Map<String, String>? = null) {
        val event = Event.Builder().apply {
            this.name = name
            // The payload is rendered with Map.toString, for example {a=1}, and a null payload
            // gives an empty string.
            data = payload?.toString() ?: ""
            vendorTag = "CorePx"
        }.build()

        getCoreEvents()?.logEvent(event)
    }

    companion object
}
