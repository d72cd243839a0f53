/*
 * Passes WebView navigation, history, request interception and load-error events on to one
 * MultiWebViewPolicy, returning the policy's answers to WebView. Both the current and the
 * deprecated overloads of the error and URL-loading callbacks reach the policy.
 */
package com.cylanix.android.awwebview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylanix.android.awwebview.policies.MultiWebViewPolicy

/**
 * A [WebViewClient] that hands navigation, request interception and error handling to the
 * [MultiWebViewPolicy].
 */
internal class AWWebViewClient(private val policy: MultiWebViewPolicy) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        policy.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        policy.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        policy.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Super is not called, so WebView's default cancel of the handler does not run here;
     * proceeding or cancelling is left to the policy.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        policy.onReceivedSslError(view, handler, error)
    }

    /**
     * A null from the policy lets WebView load the resource itself.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return policy.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val requestURI = request?.url?.toString()
        // The string check runs first and short-circuits: if it returns true, the request overload
        // is never called; a null request gives a null string.
        return policy.shouldOverrideUrlLoading(requestURI) ||
            policy.shouldOverrideUrlLoading(request)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        policy.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * This older overload consults only the string-based policy method, not the request-based one.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return policy.shouldOverrideUrlLoading(url)
    }
}
