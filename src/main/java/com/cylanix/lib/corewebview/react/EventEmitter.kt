/*
 * Sends events to JavaScript in two ways. Module-level events go through the device event emitter
 * and are dropped unless a listener is counted. Per-view events go through RCTEventEmitter,
 * addressed by view id. Both JS modules are fetched lazily, on first use.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter

class EventEmitter(
    private val reactContext: ReactApplicationContext,
) : IEventEmitter {
    private val moduleEmitter by lazy {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    }

    private val viewEmitter by lazy {
        reactContext.getJSModule(RCTEventEmitter::class.java)
    }

    /**
     * removeModuleListeners subtracts whatever count it is given, so this value can fall below
     * zero, and emitEvent stays silent until it climbs back to at least 1.
     */
    private var registeredListeners = 0

    override fun addModuleListener() {
        ++registeredListeners
    }

    override fun removeModuleListeners(count: Int) {
        registeredListeners -= count
    }

    override fun emitEvent(eventName: String, data: Map<String, Any>?) {
        if (registeredListeners < 1) return

        moduleEmitter.emit(
            eventName,
            data?.toWritableMap()
        )
    }

    /**
     * Unlike emitEvent, this path ignores the listener count.
     */
    override fun emitEventToView(viewId: Int, eventName: String, data: Map<String, Any>) {
        viewEmitter.receiveEvent(
            viewId,
            eventName,
            data.toWritableMap()
        )
    }
}
