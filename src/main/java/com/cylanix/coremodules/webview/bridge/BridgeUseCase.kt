/*
 * Routes messages posted from page JavaScript and answers them through promises in the page. When
 * a message carries a uuid, onMessage creates a deferred and a coroutine that waits on it. The
 * coroutine then calls coreWebView.private.resolvePromise with the escaped result, or rejects with
 * the escaped reason if it ends by cancellation. The deferred goes either to the config's
 * onMessage callback or to the plugin registry, never to both. pageLoading injects the combined
 * bridge script into each loading page.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.WebView
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.utils.IAssetReader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BridgeUseCase(
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
    private val configStore: ICoreWebViewConfigStore,
    val webView: ICoreWebView,
    assetReader: IAssetReader
) : IBridgeUseCase {

    /**
     * Built once per instance: androidBridge.js is spliced into coreWebView.js in place of the
     * marker comment.
     */
    private val bridgeScript = assetReader.getString("coreWebView.js")
        .replace("//{{replace me}}", assetReader.getString("androidBridge.js"))

    override fun onMessage(
        coroutineScope: CoroutineScope,
        topic: String,
        method: String,
        payload: String?,
        uuid: String?
    ) {
        val deferredResponse = if (uuid != null) {
            CompletableDeferred<String>()
                .also { def ->
                    coroutineScope.launch {
                        def.await()
                            .let { escapeJavaScriptString(it) }
                            .also { response ->
                                webView.executeJavascript(
                                    "coreWebView.private.resolvePromise(\"$uuid\", true, \"$response\")"
                                )
                            }
                    }.invokeOnCompletion { e ->
                        if (e is CancellationException) {
                            e.message.orEmpty()
                                .let { escapeJavaScriptString(it) }
                                .also { reason ->
                                    webView.executeJavascript("coreWebView.private.resolvePromise(\"$uuid\", false, \"$reason\")")
                                }
                        }
                    }
                }
        } else null

        // If a configured capability claims the topic, the config callback gets the deferred and
        // plugins get null. Otherwise plugins get the deferred and the callback only observes the
        // message.
        if (configStore.config?.capabilities?.any { it.topic == topic } == true) {
            configStore.config?.onMessage?.invoke(topic, method, payload, deferredResponse)
            pluginRegistry.onMessage(webView, topic, method, payload, null)
        } else {
            configStore.config?.onMessage?.invoke(topic, method, payload, null)
            pluginRegistry.onMessage(webView, topic, method, payload, deferredResponse)
        }
    }

    /**
     * Backslashes are escaped first so that backslashes added by later steps are not doubled. For
     * example, a"b followed by a newline becomes a\"b\n, which fits inside the double-quoted
     * argument to resolvePromise.
     */
    internal fun escapeJavaScriptString(input: String): String {
        return input
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\t", "\\t")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    /**
     * Records the latest URL as the web view's source.
     */
    override fun pageChanged(url: String?) {
        webView.source = url
    }

    override fun pageLoading(view: WebView?) {
        view?.evaluateJavascript(bridgeScript, null)
    }

    companion object
}
