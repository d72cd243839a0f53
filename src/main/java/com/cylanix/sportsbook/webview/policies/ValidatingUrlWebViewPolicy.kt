/*
 * Decides navigation from NetworkUtil alone. shouldOverrideUrlLoading returns true exactly when
 * isValidUrl rejects the URL. The other callbacks defer to the no-op interface defaults.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.sportsbook.core.connectivity.NetworkUtil

class ValidatingUrlWebViewPolicy(
        private val urlValidator: NetworkUtil
) : WebViewPolicy {

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
    }

    override fun onReceivedError(
            view: WebView?,
            errorCode: Int?,
            description: String?,
            failingUrl: String?,
            isMainFrame: Boolean?,
            hasGesture: Boolean?,
            isRedirect: Boolean?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl, isMainFrame, hasGesture, isRedirect)
    }

    override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
    ): Boolean {
        // An accepted URL gives false, so the policy does not intercept it. A rejected one gives
        // true, the WebViewClient-style signal to take over the load.
        return !urlValidator.isValidUrl(url)
    }
}
