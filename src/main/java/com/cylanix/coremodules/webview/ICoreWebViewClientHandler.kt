/*
 * Receives web view client events: URL loading decisions, history updates, page start and finish,
 * and load errors in both the code-and-description form and the request-and-error form.
 */
package com.cylanix.coremodules.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface ICoreWebViewClientHandler {
    fun shouldOverrideUrlLoading(url: String): Boolean
    fun doUpdateVisitedHistory(view: WebView?)
    fun onPageStarted(view: WebView?, url: String?)
    fun onPageFinished(view: WebView?, url: String?)
    @Deprecated("Deprecated in Java")
    fun onReceivedError(errorCode: Int, description: String?)
    fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?)
}
