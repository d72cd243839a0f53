package com.cylanix.sportsbook.reactnative.viewBridge.casino

/**
 * UI API surface for updating UI state on the
 * [android.webkit.WebView] for casino extra.
 */
internal interface CasinoExtraView : CasinoLobbyView {
    /**
     * Replace the existing WebView content with a new URL.
     */
    fun loadExtraWebView(url: String)
}
