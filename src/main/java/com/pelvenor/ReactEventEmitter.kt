/*
 * Sends events to JavaScript through RCTDeviceEventEmitter, but only while JS has at least one
 * listener registered, as tracked by a plain counter. The JS module is looked up lazily on the
 * first emit, so constructing the emitter does not touch the JS context.
 */
package com.pelvenor

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter

class ReactEventEmitter(private val reactContext: ReactApplicationContext) : EventEmitter {
    /**
     * The lookup runs once, and later emits reuse the cached emitter.
     */
    private val jsEmitterLazy: Lazy<RCTDeviceEventEmitter> = lazy { resolveJsEmitter() }

    private val jsEmitter: RCTDeviceEventEmitter
        get() = jsEmitterLazy.value

    private var listenerCount = 0

    private fun resolveJsEmitter(): RCTDeviceEventEmitter {
        return reactContext.getJSModule(
            DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
        )
    }

    override fun addModuleListener() {
        listenerCount++
    }

    // Events are only sent to JS while at least one listener is registered
    override fun emitEvent(eventName: String, data: Map<String, String>) {
        if (listenerCount >= 1) {
            jsEmitter.emit(eventName, Arguments.makeNativeMap(data))
        }
    }

    override fun removeModuleListeners(count: Int) {
        // Subtracts the number of listeners JS reports as removed; three adds followed by
        // removeModuleListeners(3) bring the count back to 0, which silences emits.
        listenerCount -= count
    }
}
