/*
 * React Native module, under the same name as the view manager, that carries events from
 * JavaScript to the native game. dispatchToNative copies the incoming map without its null entries
 * and passes it to one CasinoGameUseCase held in the companion object, the same instance the view
 * manager gives each created view.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino.launcher

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.libs.casinogamewindowlauncher.game.domain.CasinoGameUseCase
import com.cylanix.libs.casinogamewindowlauncher.game.domain.DefaultCookieFactory

import java.util.LinkedHashMap

class RNUMCasinoGameViewModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "CasinoGameView"

    @ReactMethod
    @Keep
    fun dispatchToNative(arg: ReadableMap) {
        // Drop null values before handing the event on
        val eventMsg: MutableMap<String, Any> = LinkedHashMap()
        arg.toHashMap().forEach { (key, value) ->
            value?.also { eventMsg[key] = value }
        }
        usecase.receiveEvent(eventMsg)
    }

    companion object {
        /**
         * Built once with a DefaultCookieFactory and shared by every module instance and by the
         * view manager.
         */
        val usecase = CasinoGameUseCase(DefaultCookieFactory())
    }
}
