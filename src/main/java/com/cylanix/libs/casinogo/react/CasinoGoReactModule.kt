/*
 * React Native module exposed to JavaScript under the name CasinoGoReactModule. Its only bridge
 * method, initialize, resolves the promise with null.
 */
package com.cylanix.libs.casinogo.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope

internal class CasinoGoReactModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "CasinoGoReactModule"
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        // resolve is the only call in the try block, so the reject branch runs only if resolve
        // itself throws.
        try {
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject("CasinoGo", "Failed to initialize")
        }
    }
}
