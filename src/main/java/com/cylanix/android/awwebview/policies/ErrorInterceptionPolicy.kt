/*
 * Forwards load failures to the use case as a status code plus an optional message. It covers
 * network, HTTP, SSL and legacy error callbacks. Each callback reports only when the failing URL
 * equals the view's current URL, so failed subresources such as images or scripts are ignored.
 * Codes without an HTTP status are sent as -1.
 */
package com.cylanix.android.awwebview.policies

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.cylanix.android.awwebview.IAWWebViewUseCase

internal class ErrorInterceptionPolicy(private val useCase: IAWWebViewUseCase) : IWebViewPolicy {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (view?.url == request?.url.toString() && error != null) {
            useCase.onError(
                -1,
                error.description.toString().ifBlank { null })
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (view?.url == request?.url.toString() && errorResponse != null) {
            useCase.onError(
                errorResponse.statusCode,
                errorResponse.reasonPhrase.ifBlank { null }
            )
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (view?.url == error?.url && error != null) {
            useCase.onError(-1, "SSL Error")
        }
    }

    /**
     * This is the older WebViewClient signature. Here the error code is passed through as given
     * rather than replaced by -1.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (view?.url == failingUrl) {
            useCase.onError(errorCode, description.toString().ifBlank { null })
        }
    }
}
