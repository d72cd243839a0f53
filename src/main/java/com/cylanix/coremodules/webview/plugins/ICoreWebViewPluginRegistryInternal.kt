package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView

import kotlinx.coroutines.u_2

interface ICoreWebViewPluginRegistryInternal: ICoreWebViewPluginRegistry {
    fun getPlugins(): List<ICoreWebViewPlugin>
    /**
     * Calls the topic's responder with the deferred and each subscriber with null; with no
     * responder the deferred is rejected.
     */
    fun onMessage(webView: ICoreWebView, topic: String, method: String, payload: String?, deferred: u_2?)
}
