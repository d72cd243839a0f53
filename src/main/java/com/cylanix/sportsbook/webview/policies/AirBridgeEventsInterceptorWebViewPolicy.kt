/*
 * Catches navigations whose URL scheme is airbridge and posts each one on the bus as an
 * AirBridgeEventReceived. It then returns true so the web view does not load that URL, and every
 * other callback falls through to the interface defaults.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.core.tools.UriParser

class AirBridgeEventsInterceptorWebViewPolicy(
        private val bus: StickyEventBus,
        private val uri: UriParser
) : WebViewPolicy {

    /**
     * If the parser returns null or gives no scheme, toString() produces "null", which never
     * equals "airbridge". The comparison is case-sensitive on whatever scheme the parser reports.
     */
    private fun urlSchemeIsAirBridge(url: String): Boolean {
        return uri.parse(url)?.scheme.toString() == "airbridge"
    }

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
            url: String?,
            isForMainFrame: Boolean?,
            hasGesture: Boolean?,
            isRedirect: Boolean?
    ) {
        super.onReceivedError(view, errorCode, description, url, isForMainFrame, hasGesture, isRedirect)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url != null && urlSchemeIsAirBridge(url)) {
            bus.post(AirBridgeEventReceived(url))
            true
        } else {
            false
        }
    }
}
