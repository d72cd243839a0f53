package com.pelvenor

/**
 * Sends px events to JS while JS listens (addListener / removeListeners).
 */
interface EventEmitter {
    fun addModuleListener()
    fun emitEvent(eventName: String, data: Map<String, String>)
    fun removeModuleListeners(count: Int)
}
