/*
 * JavaScript interface that passes each call's topic, method, payload and uuid to the view model
 * unchanged.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface
import com.cylanix.coremodules.webview.ICoreWebViewModel

class MessageBridge(private val viewModel: ICoreWebViewModel) {
    val namespace = "CoreWebViewAndroid"

    @JavascriptInterface
    fun onMessage(topic: String, method: String, payload: String?, uuid: String?) {
        viewModel.onMessage(topic, method, payload, uuid)
    }
}
