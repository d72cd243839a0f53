package com.cylanix.android.awwebview.plugins

import com.cylanix.android.awwebview.AWWebView
import java.lang.ref.WeakReference

/**
 * The weak reference lets the web view be collected while the bridge is still held.
 */
internal class WebViewJSBridge(
    webView: AWWebView
) : IJavaScriptBridge {

    // The bridge holds only a weak reference to the AWWebView
    private val webView = WeakReference(webView)

}
