/*
 * Sends a named event with a map payload.
 */
package com.cylanix.coremodules.deeplinks.react

interface IEventEmitter {
    fun emitEvent(eventName: String, data: Map<String, Any>)
}
