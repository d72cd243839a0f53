/*
 * Native module exposed to JavaScript whose getString resolves its promise with a map built
 * through the injected IArgumentsWrapper.
 */
package com.cylanix.coremodules.regions.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import kotlinx.coroutines.CoroutineScope

class CoreRegionsReactModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native registers the module under this returned name.
     */
    override fun getName() = "CoreRegionsReactModule"

    /**
     * Resolves with a map holding the single entry key to value; the promise is never rejected
     * here.
     */
    @ReactMethod
    fun getString(promise: Promise) = promise.resolve(
        argumentsWrapper.createMap().also {
            it.putString("key", "value")
        }
    )
}
