/*
 * Receives web view messages for the ixsafen-idscan topic and forwards them to an injected
 * handler. The body is parsed as a JSON object, and its token and document strings go to the
 * handler with the optional deferred reply. Non-blank text that is not valid JSON makes the
 * JSONObject constructor throw before the handler runs.
 */
package com.cylanix.core.libs.accountverification.plugin

import com.cylanix.core.libs.accountverification.ixsafen.IIxsafenIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

public class IxsafenIDScanPlugin(
    private val onMessageHandler: IIxsafenIDScanOnMessageHandler
) : ICoreWebViewPlugin {
    override val id: String = "cylanix/account-verification/ixsafen-idscan"

    /**
     * Only get is advertised, but the callback ignores every argument except the body and the
     * deferred.
     */
    override val capabilities: Set<Capability> = setOf(
        Capability(
            topic = "ixsafen-idscan",
            version = 1,
            methods = setOf("get")
        )
    )

    // A blank or missing body yields null token and document.
    override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit =
        { _, _, _, body, deferred ->
            val json = body?.takeIf(String::isNotBlank)
                ?.let(::JSONObject)
            val token = json?.optional { it.getString("token") }
            val document = json?.optional { it.getString("document") }
            onMessageHandler.onMessage(
                token,
                document,
                deferred
            )
        }
}
