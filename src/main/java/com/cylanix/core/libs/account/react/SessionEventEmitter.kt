/*
 * Tracks listener counts per product key and forwards session events to JavaScript only for keys
 * that currently have listeners. All keys share the account-native-event channel, and each event
 * is told apart by a name built from its key.
 */
package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

class SessionEventEmitter(private val reactContext: ReactApplicationContext) : ISessionEventEmitter {

    /**
     * A key never seen counts as zero, and entries stay in the map after dropping back to zero.
     */
    private var registeredListeners: MutableMap<String, Int> = mutableMapOf()

    override fun addListener(productKey: String) {
        val currentListeners = registeredListeners[productKey] ?: 0
        registeredListeners[productKey] = currentListeners + 1
    }

    override fun removeListener(productKey: String) {
        val currentListeners = registeredListeners[productKey] ?: 0
        // Clamped at zero: removing from a key with no listeners stores 0, so one later add makes
        // it 1.
        registeredListeners[productKey] = if (currentListeners > 0) currentListeners - 1 else 0
    }

    override fun hasListeners(productKey: String): Boolean {
        return (registeredListeners[productKey] ?: 0) > 0
    }

    /**
     * For productKey "abc" the event name becomes new-session-abc.
     */
    override fun emitEvent(productKey: String, data: Any?) {
        if (hasListeners(productKey)) {
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(
                    "account-native-event",
                    Arguments.makeNativeMap(
                        mapOf(
                            "name" to "new-session-$productKey",
                            "data" to data
                        )
                    )
                )
        }
    }
}
