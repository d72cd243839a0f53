/*
 * Forwards page load failures to the use case as an error code and optional message, skipping
 * failures of resources other than the page the web view is showing. Generic and SSL failures
 * report -1, HTTP failures report the status code, the older callback reports its own code, and a
 * blank message is sent as null.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class VizWebviewClient(private val useCase: DataVizWebviewUseCase) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // The failing request must match the web view's current URL, so subresource errors are not
        // reported.
        if (view?.url == (request?.url).toString() && error != null) {
            this.useCase.onError(-1,
                error.description.toString().takeIf { !it.isBlank() })
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (view?.url == (request?.url).toString() && errorResponse != null) {
            this.useCase.onError(
                errorResponse.statusCode,
                errorResponse.reasonPhrase.takeIf { it.isNotBlank() }
            )
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (view?.url == error?.url && error != null) {
            this.useCase.onError(-1, "SSL Error")
        }
        // Cancels the load on every SSL error, including those whose URL does not match and so
        // report nothing.
        handler?.cancel()
    }

    /**
     * Older callback form that passes the failing URL as a string instead of a request object.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        if (view?.url == failingUrl) {
            this.useCase.onError(errorCode, description.toString().takeIf { it.isNotBlank() })
        }
    }

}
