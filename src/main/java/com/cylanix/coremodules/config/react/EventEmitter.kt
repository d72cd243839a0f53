/*
 * Sends a named event with its payload to JavaScript through React Native's device event emitter,
 * looking the emitter up from the context on each call.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

internal class EventEmitter(
    private val reactContext: ReactApplicationContext
) : IEventEmitter {
    override fun emitEvent(eventName: String, data: Any?) {
        val eventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        eventEmitter.emit(eventName, data)
    }
}
