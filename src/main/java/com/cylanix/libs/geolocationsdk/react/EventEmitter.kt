/*
 * Sends a named event with its data to JavaScript through the RCTDeviceEventEmitter module found
 * on the given React context.
 */
package com.cylanix.libs.geolocationsdk.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

class EventEmitter(private val reactContext: ReactApplicationContext): IEventEmitter {

    override fun emitEvent(eventName: String, data: Any?) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, data)
    }
}
