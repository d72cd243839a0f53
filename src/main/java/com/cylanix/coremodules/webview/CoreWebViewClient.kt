/*
 * Adapts the Android WebView callbacks to an ICoreWebViewClientHandler, forwarding each event with
 * only the arguments the handler uses. Both shouldOverrideUrlLoading overloads first check
 * isFinishedOrFinishing on the view and return true if it holds; otherwise they defer to the
 * handler with a non-null URL string. onPageStarted runs the WebViewClient default before
 * forwarding.
 */
package com.cylanix.coremodules.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylanix.coremodules.webview.utils.isFinishedOrFinishing

class CoreWebViewClient(private val coreWebViewClientHandler: ICoreWebViewClientHandler) :
    WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // Only the view is forwarded; url and isReload are dropped.
        coreWebViewClientHandler.doUpdateVisitedHistory(view)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        coreWebViewClientHandler.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        coreWebViewClientHandler.onPageStarted(view, url)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // Only the code and description reach the handler; view and failingUrl are dropped.
        coreWebViewClientHandler.onReceivedError(errorCode, description)
    }

    @Deprecated(message = "see super class")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true tells the WebView the host handled the URL, so no navigation starts.
        if (view.isFinishedOrFinishing()) return true

        return coreWebViewClientHandler.shouldOverrideUrlLoading(url.orEmpty())
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        coreWebViewClientHandler.onReceivedError(request, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (view.isFinishedOrFinishing()) return true

        // A null request or URL becomes an empty string, matching the legacy overload.
        return coreWebViewClientHandler.shouldOverrideUrlLoading(request?.url?.toString().orEmpty())
    }
}
