package com.cylanix.coremodules.deeplinks.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends an event to JS's DeviceEventEmitter listeners under eventName.
 */
internal class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter {
    override fun emitEvent(eventName: String, data: Map<String, Any>) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, Arguments.makeNativeMap(data))
    }
}
