/*
 * Forwards events from JavaScript to one CasinoLobbyUseCase held in the companion object, so every
 * instance shares it. Building any instance writes its provider's fdClientApiToken into that
 * shared use case, so the most recently built module's token is the one in effect.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.android.core.Log
import com.cylanix.sportsbook.core.config.ConfigProvider

class RNCasinoLobbyViewModule(
        reactContext: ReactApplicationContext?,
        val provider: ConfigProvider
): ReactContextBaseJavaModule(reactContext) {

    companion object {
        val usecase: CasinoLobbyUseCase = CasinoLobbyUseCase(
                { tag, msg -> Log.getLogger().v(tag, msg) },
                DefaultUrlModifier(),
                DefaultCookieFactory())
    }

    init {
        usecase.clientApiToken = provider.fdClientApiToken()
    }

    override fun getName(): String {
        // JavaScript finds this module under this name, not under the class name.
        return "RNCasinoContainerView"
    }

    @ReactMethod @Keep fun dispatchToNative(arg: ReadableMap) {
        // Null values are dropped here, so the use case only sees keys that have values.
        usecase.receiveEvent(arg.toHashMap().filterValues { it != null })
    }
}
