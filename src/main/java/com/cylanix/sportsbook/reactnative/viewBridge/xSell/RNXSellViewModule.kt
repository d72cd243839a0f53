/*
 * Registers the native module "RNXSellWebViewManager", which lets JS push a message into a
 * specific cross-sell web view. dispatchToNative drops null entries from the map, then finds the
 * view by its React tag on the UI thread. It hands the map to sendToWebView only when that view is
 * an RNXSellWebView.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import androidx.annotation.Keep
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.IllegalViewOperationException
import com.facebook.react.uimanager.UIManagerModule

class RNXSellViewModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "RNXSellWebViewManager"

    @ReactMethod
    @Keep
    fun dispatchToNative(arg: ReadableMap, reactTag: Int) {
        val unfilteredMap = arg.toHashMap()

        // Dropping nulls first makes the cast to non-null Any succeed for every remaining value.
        val map = unfilteredMap
            .filterValues { it != null }
            .mapValues { it.value as Any }

        // The view lookup and the web view call run on the main thread, because the React method
        // may be called from another thread.
        UiThreadUtil.runOnUiThread {
            reactApplicationContext.getNativeModule(UIManagerModule::class.java)?.let { uiManagerModule ->
                try {
                    val view = uiManagerModule.resolveView(reactTag)
                    // A tag that resolves to some other kind of view is ignored without any error.
                    if (view is RNXSellWebView) {
                        view.sendToWebView(map)
                    }
                } catch (exception: IllegalViewOperationException) {
                    // Ignored: the view for this tag could not be resolved
                }
            }
        }
    }
}
