/*
 * Forwards the page's file chooser requests to a MultiWebViewPolicy and claims them as handled.
 */
package com.cylanix.android.awwebview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylanix.android.awwebview.policies.MultiWebViewPolicy

/**
 * A [WebChromeClient] that hands file chooser requests from the page to the
 * [MultiWebViewPolicy].
 */
internal class AWWebViewChromeClient(private val policy: MultiWebViewPolicy) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        policy.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        // Returning true, whatever the policy does, tells WebView the request is handled, so
        // filePathCallback must be answered by the policy.
        return true
    }
}
