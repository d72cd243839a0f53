/*
 * React Native module whose dispatchToNative passes a JS map, as a HashMap, to the MBRView that
 * MBRViewManager currently holds. If that view has been cleared or collected, the call does
 * nothing.
 */
package com.sollezo

import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class MBRModule : ReactContextBaseJavaModule() {
    override fun getName(): String {
        return "FBRnBarcodeScannerView"
    }

    @ReactMethod
    fun dispatchToNative(arg: ReadableMap) {
        val view = MBRViewManager.singleView?.get()
        if (view != null) {
            val action = arg.toHashMap()
            view.handleBridgeAction(action)
        }
    }
}
