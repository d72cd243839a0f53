/*
 * Receives calls from page script in a web view and routes each one to a Listener method: onEvent
 * maps event-type strings to callbacks, and the preference calls read and write key-value strings
 * through the listener.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.webkit.JavascriptInterface

class RNCasinoGameWebJSBridge(private val listener: Listener) {

	@JavascriptInterface
	fun onEvent(eventType: String, data: String) {
		// Runs on a web view background thread, not the main thread; unknown event types are
		// ignored.
		when (eventType) {
			"GAME_LAUNCHER_CLOSE" -> {
				listener.onCloseGame(data)
			}
			"RELOAD_GAME" -> {
				listener.onReloadGame()
			}
			"SHOW_DEPOSIT" -> {
				listener.onDepositRequested()
			}
			"SHOW_HEADER" -> {
				listener.onShowHeader()
			}
			"HIDE_HEADER" -> {
				listener.onHideHeader()
			}
			"REFRESH_RECENTLY_PLAYED" -> {
				listener.onLobbyRPRefreshRequested()
			}
			"OPEN_EXTERNAL_WEBVIEW" -> {
				// Always passes false for shouldReplaceRoute.
				listener.onOpenSBKWebRequested(data, false)
			}
		}
	}

	@JavascriptInterface
	fun getPreference(key: String): String {
		return listener.onGetWebResource(key)
	}

	@JavascriptInterface
	fun savePreference(key: String, value: String) {
		listener.onSetWebResource(key, value)
	}

	@Suppress("UNUSED")
	@JavascriptInterface
	fun isWrapper() = true

	interface Listener {
		fun onCloseGame(url: String?)
		fun onReloadGame()
		fun onDepositRequested()
		fun onShowHeader()
		fun onHideHeader()
		fun onLobbyRPRefreshRequested()
		fun onOpenSBKWebRequested(url: String, shouldReplaceRoute: Boolean)
		fun onGetWebResource(key: String): String
		fun onSetWebResource(key: String, value: String)
	}
}
