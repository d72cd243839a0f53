/*
 * Exposes a React Native native module to JavaScript. It holds an arguments wrapper, an event
 * emitter and a coroutine scope, all supplied by CasinoGamesReactPackage, and offers one
 * promise-based initialize call.
 */
package com.cylanix.libs.casinoiosgameslist.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope

@Suppress("TooManyFunctions")
internal class CasinoGamesReactModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native registers this module and JavaScript looks it up by this string, so changing it
     * breaks callers on the JS side.
     */
    override fun getName(): String = "CasinoGamesReactModule"

    @ReactMethod
    fun initialize(promise: Promise) {
        // Resolves the promise with null. If resolving throws, the promise is instead rejected
        // with the code CasinoGamesList.
        try {
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject("CasinoGamesList", "Failed to initialize")
        }
    }
}
