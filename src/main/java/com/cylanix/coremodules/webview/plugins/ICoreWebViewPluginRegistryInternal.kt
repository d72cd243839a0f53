/*
 * Widens the public registry contract with the plugin list and message dispatch. SingletonModule
 * binds it to CoreWebViewPluginRegistry.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView

import kotlinx.coroutines.CompletableDeferred

interface ICoreWebViewPluginRegistryInternal: ICoreWebViewPluginRegistry {
    val plugins: List<ICoreWebViewPlugin>
    fun onMessage(webView: ICoreWebView, topic: String, method: String, payload: String?, deferred: CompletableDeferred<String>?)
}
