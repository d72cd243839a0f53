/*
 * Abstraction for sending named events with optional string-map payloads.
 */
package com.cylanix.coremodules.events.react

interface IEventEmitter {
    fun emitEvent(eventName: String, data: Map<String, String>?)
}
