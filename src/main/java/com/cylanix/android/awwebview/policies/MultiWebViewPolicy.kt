package com.cylanix.android.awwebview.policies

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * A [IWebViewPolicy] that combines multiples [IWebViewPolicy] in one.
 *
 * This implementation will delegate every call to every [IWebViewPolicy] that was provided.
 * The given OR logic (if at least one [IWebViewPolicy] matches).
 *
 * Note that the order of policies does matter.
 *
 * @param policies The [IWebViewPolicy] to use
 * @see IWebViewPolicy
 */
class MultiWebViewPolicy(private val policies: List<IWebViewPolicy>) : IWebViewPolicy {

    /**
     * @return true if at least one [IWebViewPolicy] return true else false.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // map runs every policy before any checks the results, so all policies see the url even
        // after one returns true. An empty list returns false.
        return policies.map { it.shouldOverrideUrlLoading(url) }.any { it }
    }

    /**
     * @return true if at least one [IWebViewPolicy] return true else false.
     */
    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // Same rule as the url overload: every policy is called, and the result is true if any of
        // them returns true.
        return policies.map { it.shouldOverrideUrlLoading(request) }.any { it }
    }

    /**
     * @return Forward and return the given [WebResourceResponse] to each [IWebViewPolicy].
     * The first non null response will be returned.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Only the first policy that returns a response wins. Later policies are never called for
        // this request, so list order sets priority.
        for (policy in policies) {
            val result = policy.shouldInterceptRequest(view, request)
            if (result != null) {
                return result
            }
        }
        // Also reached when the list is empty, which lets the WebView load the request itself.
        return null
    }

    /**
     * Forward the call to every [IWebViewPolicy].
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        policies.forEach { it.doUpdateVisitedHistory(view, url, isReload) }
    }

    /**
     * Forward the call to every [IWebViewPolicy].
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Every policy receives the same handler, in list order.
        policies.forEach { it.onReceivedSslError(view, handler, error) }
    }

    /**
     * Forward the call to every [IWebViewPolicy].
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        policies.forEach { it.onReceivedError(view, errorCode, description, failingUrl) }
    }

    /**
     * Forward the call to every [IWebViewPolicy].
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        policies.forEach { it.onReceivedError(view, request, error) }
    }

    /**
     * Forward the call to every [IWebViewPolicy].
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        policies.forEach { it.onReceivedHttpError(view, request, errorResponse) }
    }

    /**
     * Forward the call to every [IWebViewPolicy].
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // The same filePathCallback is passed to every policy in list order.
        policies.forEach { it.onShowFileChooser(webView, filePathCallback, fileChooserParams) }
    }
}
