/*
 * Receives JavaScript calls and passes them on, minus null-valued entries, to one
 * CasinoExtraUseCase in the companion object. The view manager registers its views with that same
 * instance, which links JS events to the view on screen.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.android.core.Log

class RNCasinoExtraViewModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    @Keep
    fun dispatchToNative(arg: ReadableMap) {
        return usecase.receiveEvent(
            arg.toHashMap().filterValues { it != null }
        )
    }

    /**
     * It shares the view manager's name, so JS uses one name for both.
     */
    override fun getName(): String {
        return "RNCasinoExtraView"
    }

    companion object {
        internal val usecase = CasinoExtraUseCase(
            logger = { tag: String, msg: String -> Log.getLogger().v(tag, msg) },
            cookieFactory = DefaultCookieFactory(),
        )
    }
}
