/*
 * Exposed to page JavaScript as postMessage, which parses each JSON string with Gson into a
 * BridgeModel and hands it to the callback on WebView's bridge thread. Input that throws while
 * parsing is logged and dropped.
 */
package com.cylanix.bridgewebview.webview

import android.util.Log
import android.webkit.JavascriptInterface
import com.cylanix.bridgewebview.model.BridgeModel
import com.cylanix.bridgewebview.util.GsonBuilder

class WebViewJavaScriptInterface(
    private val messageCallback: (BridgeModel) -> Unit
) {
    private fun parseModel(json: String) = try {
        GsonBuilder.instance.fromJson(json, BridgeModel::class.java)
    } catch (e: Exception) {
        Log.e("PARSE_JSON_BRIDGE_ERROR", "Error parsing: ${e.message}")
        null
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        parseModel(json)?.let(messageCallback)
    }
}
