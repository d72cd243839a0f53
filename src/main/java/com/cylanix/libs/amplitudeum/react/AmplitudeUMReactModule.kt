/*
 * Bridges React Native calls to the native Amplitude UM library under the module name
 * AmplitudeUMModule. initialize settles its promise depending on whether the owner's initialize
 * throws. setDeviceId and setSessionId pass their argument straight to IAmplitudeUM and return
 * nothing to JavaScript.
 */
package com.cylanix.libs.amplitudeum.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.libs.amplitudeum.IAmplitudeUMOwner
import com.cylanix.libs.amplitudeum.contract.IAmplitudeUM

internal class AmplitudeUMReactModule(
    reactContext: ReactApplicationContext,
    private val amplitudeUMOwner: IAmplitudeUMOwner,
    private val amplitudeUM: IAmplitudeUM
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Name under which this module is exposed to React Native
     */
    override fun getName(): String {
        return "AmplitudeUMModule"
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            amplitudeUMOwner.initialize()
            promise.resolve(null)
        } catch (e: Exception) {
            // Any Exception thrown by the owner's initialize reaches the JavaScript caller as a
            // rejected promise instead of escaping the bridge call.
            promise.reject(e)
        }
    }

    @ReactMethod
    fun setDeviceId(amplitudeDeviceId: String) {
        amplitudeUM.setDeviceId(amplitudeDeviceId = amplitudeDeviceId)
    }

    @ReactMethod
    fun setSessionId(amplitudeSessionId: String) {
        amplitudeUM.setSessionId(amplitudeSessionId = amplitudeSessionId)
    }
}
