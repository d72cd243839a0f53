package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

/**
 * Interface describing methods expected from a WebView modification object
 * to enforce specific policies of the WebView.
 *
 * Methods in this interface mirror [android.webkit.WebViewClient] callback methods
 */
interface WebViewPolicy {

    /**
     * The trailing parameters default to null, so callers with only code, description and url can
     * still call this.
     */
    fun onReceivedError(
            view: WebView?,
            errorCode: Int?,
            description: String?,
            failingUrl: String? = null,
            isMainFrame: Boolean? = null,
            hasGesture: Boolean? = null,
            isRedirect: Boolean? = null
    ) {
        // no-op
    }

    fun interceptedRequest(url: String?) {
        // no-op
    }

    fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
    ): Boolean {
        // By default nothing is overridden and the WebView loads the url itself.
        return false
    }

    fun onPageStarted(
            view: WebView?,
            url: String?
    ) {
        // no-op
    }

    fun onPageFinished(
            view: WebView?,
            url: String?
    ) {
        // no-op
    }
}
