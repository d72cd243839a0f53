/*
 * Exposes one promise-based method to React Native that resolves with a fixed single-entry map.
 * The map comes from the injected factory so tests can supply their own.
 */
package com.cylanix.libs.aceaium.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import kotlinx.coroutines.CoroutineScope

class AceAiUmReactModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native registers the module under this returned name.
     */
    override fun getName(): String {
        return "AceAiUmReactModule"
    }
    @ReactMethod
    fun getString(promise: Promise) {
        val map: WritableMap = argumentsWrapper.createMap()
        map.putString("key", "value")
        promise.resolve(map)
    }
}
