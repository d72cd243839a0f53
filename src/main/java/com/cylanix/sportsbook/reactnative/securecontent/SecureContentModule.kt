/*
 * React Native module that lets JavaScript turn screen-capture blocking on or off for the current
 * activity by setting or clearing FLAG_SECURE on its window.
 */
package com.cylanix.sportsbook.reactnative.securecontent

import android.view.WindowManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SecureContentModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "SecureContent"
    }

    @ReactMethod
    fun setBlockScreenCapture(block: Boolean) {
        // With no current activity the call does nothing, and window changes run on the UI thread.
        currentActivity?.let {
            it.runOnUiThread {
                if (block) {
                    it.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }
}
