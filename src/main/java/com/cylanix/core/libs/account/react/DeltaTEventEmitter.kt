/*
 * Sends one fixed-name event to JavaScript through the device event emitter, but only while the
 * count kept by addListener and removeListener is above zero.
 */
package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

class DeltaTEventEmitter(private val reactContext: ReactApplicationContext) : IDeltaTEventEmitter {

    /**
     * Plain counter with no lower bound; hasListeners is true only while adds outnumber removes.
     */
    private var registeredListeners = 0

    override fun addListener() {
        registeredListeners++
    }

    override fun removeListener() {
        registeredListeners--
    }

    override fun hasListeners(): Boolean {
        return registeredListeners > 0
    }

    /**
     * The payload is wrapped as name plus data on the shared account-native-event channel; with no
     * listener counted, nothing is sent.
     */
    override fun emitEvent(data: Any?) {
        if (hasListeners()) {
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(
                    "account-native-event",
                    Arguments.makeNativeMap(
                        mapOf(
                            "name" to "observable-delta-t",
                            "data" to data
                        )
                    )
                )
        }
    }
}
