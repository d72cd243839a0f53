/*
 * Forwards every event from the core events flow to JS as a "px-native-event" string map carrying
 * the event's name. For the two initialisation-failure events it also copies payload fields.
 * Collection runs in a coroutine launched on the injected scope, so startListening returns at once
 * and forwarding lasts until that scope is cancelled or the flow ends.
 */
package com.pelvenor

import com.cylanix.coremodules.px.contract.ICorePx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventsUseCase(
    private val corePx: ICorePx,
    private val scope: CoroutineScope,
    private val eventEmitter: EventEmitter
) : ListeningUseCase {
    override fun startListening() {
        // Each call launches a separate collector on the scope.
        scope.launch {
            corePx.events.collect {
                when (it.name) {
                    "failed-to-initialise-evreren-sdk" -> {
                        val environmentName = it.payload["environment"] as String?
                        val appId = it.payload["appId"] as String
                        val payload = mutableMapOf("name" to it.name, "appId" to appId)
                        // The environment entry is added only when the payload has one, so JS may
                        // receive just the name and appId.
                        if (environmentName != null) payload["environment"] = environmentName
                        eventEmitter.emitEvent("px-native-event", payload)
                    }
                    "failed-to-initialise" -> {
                        val environmentName = it.payload["environment"] as String
                        val payload = (mapOf("name" to it.name, "environment" to environmentName))
                        eventEmitter.emitEvent("px-native-event", payload)
                    }
                    "challenge_will_be_presented_by_px_sdk" -> eventEmitter.emitEvent("px-native-event", mapOf("name" to it.name))
                    else -> eventEmitter.emitEvent("px-native-event", mapOf("name" to it.name))
                }
            }
        }
    }
}
