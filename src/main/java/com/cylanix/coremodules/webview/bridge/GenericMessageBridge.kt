/*
 * Forwards page messages to the view model, using the namespace as topic, POST as method and no
 * uuid.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface
import com.cylanix.coremodules.webview.ICoreWebViewModel

data class GenericMessageBridge(
    val namespace: String, private val viewModel: ICoreWebViewModel
) {
    @JavascriptInterface
    fun postMessage(message: String?) {
        viewModel.onMessage(namespace, "POST", message, null)
    }
}
