/*
 * Receives calls from the wrapper window's page script and forwards them to a Listener. Preference
 * reads and writes go straight through on the calling thread, while onEvent posts each event to
 * the main thread and maps its type string to one listener method. After clearListener, every call
 * does nothing and getPreference returns an empty string.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.presentation.bridge.sportsbook

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Java script interface accessed from the wrapper window.
 */
internal class AndroidWrapperWindowJSBridge(private var listener: Listener?) {

    companion object {
        private const val ACTION_RELOAD_GAME = "RELOAD_GAME"
        private const val ACTION_HIDE_HEADER = "HIDE_HEADER"
        private const val ACTION_SHOW_HEADER = "SHOW_HEADER"
        private const val ACTION_CLOSE_GAME = "GAME_LAUNCHER_CLOSE"
        private const val ACTION_REFRESH_RECENTLY_PLAYED = "REFRESH_RECENTLY_PLAYED"
        private const val ACTION_SHOW_DEPOSIT = "SHOW_DEPOSIT"
        private const val ACTION_OPEN_EXTERNAL_WEB = "OPEN_EXTERNAL_WEBVIEW"
    }

    /**
     * JavaScript interface calls arrive off the main thread, so events are posted here before
     * reaching listener methods.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    interface Listener {
        fun onCloseGame(url: String?)
        fun onReloadGame()
        fun onHideHeader()
        fun onShowHeader()
        fun onLobbyRPRefreshRequested()
        fun onSetWebResource(key: String, value: String)
        fun onGetWebResource(key: String): String
        fun onOpenSBKWebRequested(url: String, shouldReplaceRoute: Boolean)
        fun onDepositRequested()
    }

    fun clearListener() {
        listener = null
    }

    @JavascriptInterface
    fun isWrapper(): Boolean = true

    @JavascriptInterface
    fun savePreference(key: String, value: String) {
        listener?.onSetWebResource(key, value)
    }

    @JavascriptInterface
    fun getPreference(key: String): String = listener?.onGetWebResource(key) ?: ""

    @JavascriptInterface
    fun onEvent(eventType: String, data: String) {
        // The listener is read when the block runs, not when it is posted, so clearing it in
        // between skips the event.
        mainHandler.post {
            when (eventType) {
                ACTION_CLOSE_GAME -> listener?.onCloseGame(data)
                ACTION_HIDE_HEADER -> listener?.onHideHeader()
                ACTION_SHOW_HEADER -> listener?.onShowHeader()
                ACTION_RELOAD_GAME -> listener?.onReloadGame()
                ACTION_REFRESH_RECENTLY_PLAYED -> listener?.onLobbyRPRefreshRequested()
                ACTION_SHOW_DEPOSIT -> listener?.onDepositRequested()
                // Unknown event types are ignored; data is used only for closing and opening an
                // external view.
                ACTION_OPEN_EXTERNAL_WEB -> listener?.onOpenSBKWebRequested(data, false)
                else -> Unit
            }
        }
    }
}
