/*
 * Turns events sent from JavaScript into plain maps and hands them to one use case shared by every
 * instance of this module.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import androidx.annotation.Keep
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.android.core.Log

class RNCasinoGameViewModule(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext) {

	/**
	 * JavaScript reaches this module under this name.
	 */
	override fun getName(): String = "RNCasinoGameView"

	companion object {
		/**
		 * Built once with the companion, so all instances share it; it logs at verbose level.
		 */
		val usecase = CasinoGameUseCase(
				{ tag: String, msg: String -> Log.getLogger().v(tag, msg) }, DefaultCookieFactory(),
		)
	}

	@Keep
	@ReactMethod
	fun dispatchToNative(arg: ReadableMap) {
		// Null values are dropped before the event is handed on
		val event = LinkedHashMap<String, Any>()
		for ((key, value) in arg.toHashMap()) {
			if (value != null) {
				event[key] = value
			}
		}
		usecase.receiveEvent(event)
	}
}
