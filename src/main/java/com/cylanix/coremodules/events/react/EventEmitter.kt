/*
 * Sends named events with string-map payloads to JavaScript listeners through React Native's
 * device event emitter, converting the map to a native map first.
 */
package com.cylanix.coremodules.events.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter {
    override fun emitEvent(eventName: String, data: Map<String, String>?) {
        val eventModule = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        eventModule.emit(eventName, Arguments.makeNativeMap(data))
    }
}
