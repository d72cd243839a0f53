/*
 * Routes web-view messages on two topics to the prove use case, and hands blocked URLs that match
 * the block list to an external presenter. Each message runs in its own coroutine. The use case
 * gets a success callback, which completes the promise with a JSON object holding the data under
 * "data", and a failure callback, which cancels the promise with the given message. The legacy
 * topic must first read an ssn from a JSON payload.
 */
package com.cylanix.core.libs.accountprove

import com.cylanix.core.libs.accountprove.usecase.IProveUseCase
import com.cylanix.core.libs.accountprove.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import org.json.JSONObject

class AccountProveCoreWebViewPlugin(
    private val proveUseCase: IProveUseCase,
    private val externalUrlPresenter: IExternalUrlPresenter,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : ICoreWebViewPlugin {

    override val id = "cylanix/account-prove/prove"

    override val urlBlockList = listOf(".*?prove.com.?")

    /**
     * Tests the URL again against every block-list pattern; containsMatchIn accepts a match
     * anywhere in the URL, not only the whole string.
     */
    override val onUrlBlocked = { _: ICoreWebView, url: String ->
        if (urlBlockList.any { Regex(it).containsMatchIn(url) }) {
            externalUrlPresenter.present(url)
        }
    }

    private val legacyProveTopic = "prove-prefill"
    private val proveAuthTopic = "prove-mobile-auth"

    private val getMethod = setOf("get")
    /**
     * Both topics share the same set holding only "get" and the same number 1.
     */
    override val capabilities: Set<Capability> = setOf(
        Capability(legacyProveTopic, 1, getMethod),
        Capability(proveAuthTopic, 1, getMethod)
    )

    /**
     * Drops the third string argument and forwards the rest.
     */
    override val onMessage =
        { webView: ICoreWebView, topic: String, _: String, payload: String?, promise: CompletableDeferred<String>? ->
            onMessage(webView, topic, payload, promise)
        }

    private fun onMessage(
        webView: ICoreWebView,
        topic: String,
        payload: String?,
        promise: CompletableDeferred<String>?,
    ) {
        // The work runs on coroutineScope, which uses Dispatchers.Default unless another scope is
        // passed in, so this returns at once and the result reaches the caller only through the
        // promise. Any other topic leaves the promise untouched.
        coroutineScope.launch {
            when (topic) {
                proveAuthTopic -> {
                    proveUseCase.prefillAuth(
                        webView,
                        { data ->
                            val message = JSONObject(mapOf("data" to data))
                            // A null promise still runs the use case; the result is just dropped.
                            promise?.complete(message.toString())
                        },
                        { message -> promise?.cancel(message) },
                    )
                }

                legacyProveTopic -> {
                    // A null, blank or non-JSON payload counts as a missing ssn.
                    val json = if (payload.isNullOrBlank()) null else runCatching { JSONObject(payload) }.getOrNull()
                    val ssn = json?.optional { getString("ssn") }

                    if (ssn.isNullOrBlank()) {
                        promise?.completeExceptionally(CancellationException("Payload does not include ssn"))
                        // Stops before prefill, so the use case is never called without an ssn.
                        return@launch
                    }

                    proveUseCase.prefill(
                        webView,
                        ssn,
                        { data ->
                            val message = JSONObject(mapOf("data" to data))
                            promise?.complete(message.toString())
                        },
                        { message -> promise?.cancel(message) },
                    )
                }
            }
        }
    }
}
