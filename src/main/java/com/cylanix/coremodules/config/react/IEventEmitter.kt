/*
 * Sends a named event, with optional data, to the JavaScript side.
 */
package com.cylanix.coremodules.config.react

internal interface IEventEmitter {
    fun emitEvent(eventName: String, data: Any?)
}
