/*
 * Exposes common-module setup to React Native JavaScript as the native module named
 * CommonModulesModule. Its initialize method runs the owner's initialization and settles the given
 * promise.
 */
package com.cylanix.core.libs.commonmodules.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.core.libs.commonmodules.ICommonModulesOwner

class CommonModulesModule(reactContext: ReactApplicationContext, private val commonModulesOwner: ICommonModulesOwner) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String { return "CommonModulesModule" }

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            commonModulesOwner.initialize()
        } catch (e: Exception) {
            // Any exception, including TypeAlreadyRegistered, becomes a rejection with code
            // "initialize" and the exception's message.
            promise.reject("initialize", e.message)
        }
        promise.resolve(null)
    }
}
