/*
 * Fans out WebView page-load and URL-loaded notifications to each registered plugin that supplies
 * a handler, passing the shared web view to each one.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView

internal class WebViewPluginFunctionCallbacks(
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
    private val coreWebView: ICoreWebView,
) :
    IWebViewPluginFunctionCallbacks {
    override fun onPageLoadEvent(eventName: String, url: String) {
        pluginRegistry.plugins.mapNotNull {
            // A getter that throws counts as no handler. The handler receives the url before the
            // eventName.
            runCatching { it.onPageLoadEvent }.getOrNull()
        }.forEach { it(coreWebView, url, eventName) }
    }

    override fun onUrlLoaded(url: String) {
        pluginRegistry.plugins.mapNotNull { it.onUrlLoaded }.forEach { it(coreWebView, url) }
    }
}
