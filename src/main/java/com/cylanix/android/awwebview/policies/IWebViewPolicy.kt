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
 * Encapsulation of WebViewClient/WebChromeClient methods.
 *
 * If a policy handles a callback, it should return true from that callback, otherwise return false
 */
public interface IWebViewPolicy {

    /**
     * Called when a url is about to be loaded in the WebView.
     *
     * @param url
     * @return true if the policy handles the url
     */
    public fun shouldOverrideUrlLoading(url: String?): Boolean = false

    /**
     * Called when a url is about to be loaded in the WebView.
     *
     * @see [WebViewClient.shouldOverrideUrlLoading]
     */
    public fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean = false

    /**
     * Notify the host application of a resource request and allow the application to return the
     * data. If the return value is null, the WebView will continue to load the resource as usual.
     * Otherwise, the return response and data will be used.
     */
    public fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? = null

    /**
     * See [WebViewClient.doUpdateVisitedHistory]
     */
    public fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // default: no-op
    }

    /**
     * See [WebViewClient.onReceivedSslError]
     */
    public fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {}

    /**
     * Implement this method to handle specific web errors.
     */
    public fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    /**
     * See [WebViewClient.onReceivedError]
     */
    public fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    /**
     * See [WebViewClient.onReceivedHttpError]
     */
    public fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    /**
     * Tell the client to display a file picker for web content from the webpage.
     */
    public fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
    }
}
