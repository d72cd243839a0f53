/*
 * Contract for sending named events with map data, broadcast or to one view by id, and counting
 * listeners.
 */
package com.cylanix.lib.corewebview.react

interface IEventEmitter {
    fun addModuleListener()
    fun emitEvent(eventName: String, data: Map<String, Any>?)
    fun emitEventToView(viewId: Int, eventName: String, data: Map<String, Any> = mapOf())
    fun removeModuleListeners(count: Int)
}
