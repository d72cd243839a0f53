/*
 * Hands ID-scan requests from the web view to the injected handler. Each message body may be JSON
 * holding a token and an API URL. Either value may be null, and both are passed on with the
 * caller's deferred callback.
 */
package com.cylanix.core.libs.accountverification.plugin

import com.cylanix.core.libs.accountverification.incode.IIncodeIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class IncodeIDScanPlugin(
    private val onMessageHandler: IIncodeIDScanOnMessageHandler,
) : ICoreWebViewPlugin {
    override val id = "cylanix/account-verification/incode-idscan"

    override val capabilities = setOf(Capability("incode-idscan", 1, setOf("get")))

    override val onMessage = fun(_: ICoreWebView, _: String, _: String, message: String?, callback: CompletableDeferred<String>?) {
        // A null or blank message gives null for both fields, and a missing key gives null through
        // optional.
        val messageJSON = if (message.isNullOrBlank()) null else JSONObject(message)
        val token = messageJSON?.optional { it.getString("token") }
        val apiUrl = messageJSON?.optional { it.getString("api_url") }
        onMessageHandler.onMessage(token, apiUrl, callback)
    }
}
