/*
 * Exposes a fixed set of methods to JavaScript running in a WebView, and passes each call straight
 * to a Listener. The WebView runs @JavascriptInterface methods on its own background thread, not
 * the main thread, so Listener implementations must not assume they are on the UI thread. Only
 * annotated methods can be reached from the page.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.webkit.JavascriptInterface

class RNCasinoWebAppJSBridge(private val listener: Listener) {
    /**
     * Every page-initiated action ends up here; the bridge itself keeps no state.
     */
    interface Listener {
        fun onGetWebResource(key: String): String
        fun onSetWebResource(key: String, value: String)

        fun onAlchemerEventReceived(name: String)

        fun onOpenSBKWebRequested(url: String)

        fun onOpenExternalWebRequested(url: String)

        fun onOpenCasinoPromo(promoCode: String)

        fun onLoginRequested()

        fun onJoinNowRequested()

    }

    @JavascriptInterface
    fun isSportsbook(): Boolean = true

    @JavascriptInterface
    fun getPreference(key: String): String {
        // The page receives the listener's string as the synchronous return value of its call, so
        // a slow listener blocks the page's JavaScript call.
        return listener.onGetWebResource(key)
    }

    @JavascriptInterface
    fun savePreference(key: String, value: String) {
        listener.onSetWebResource(key, value)
    }

    @JavascriptInterface
    fun logAlchemerEvent(name: String) {
        listener.onAlchemerEventReceived(name)
    }

    @JavascriptInterface
    fun openSBKWebView(url: String) {
        listener.onOpenSBKWebRequested(url)
    }

    @JavascriptInterface
    fun openExternalWebView(url: String) {
        listener.onOpenExternalWebRequested(url)
    }

    @JavascriptInterface
    fun openPromotionDetailsWebView(promoCode: String) {
        listener.onOpenCasinoPromo(promoCode)
    }

    @JavascriptInterface
    fun login() {
        listener.onLoginRequested()
    }

    @JavascriptInterface
    fun joinNow() {
        listener.onJoinNowRequested()
    }

}
