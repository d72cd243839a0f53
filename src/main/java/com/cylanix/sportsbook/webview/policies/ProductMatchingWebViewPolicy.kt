/*
 * Posts a ProductMatchingUrlChange on the event bus each time a page starts loading with a
 * non-null URL. Every other callback falls through to the WebViewPolicy defaults, which do nothing
 * or return false.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.flows.ProductMatchingUrlChange

class ProductMatchingWebViewPolicy(
        private val bus: EventBus
) : WebViewPolicy {

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        // Null URLs are dropped without posting anything.
        if (url != null) {
            bus.post(ProductMatchingUrlChange(url))
        }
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

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The interface default returns false, so this policy never takes over a navigation.
        return super.shouldOverrideUrlLoading(view, url)
    }
}
