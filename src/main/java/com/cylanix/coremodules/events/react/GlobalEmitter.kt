/*
 * Process-wide forwarder; emitter must be assigned, as CoreEventsPackage does, before any
 * emitEvent call.
 */
package com.cylanix.coremodules.events.react

class GlobalEmitter private constructor(): IEventEmitter {

    companion object {
        val instance = GlobalEmitter()
    }

    lateinit var emitter: IEventEmitter

    override fun emitEvent(eventName: String, data: Map<String, String>?) {
        emitter.emitEvent(eventName, data)
    }
}
