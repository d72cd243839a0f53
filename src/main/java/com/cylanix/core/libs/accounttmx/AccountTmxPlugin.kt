/*
 * Answers web view "get" requests on the "tmx-profile" topic by starting TMX profiling and
 * resolving the caller's promise when profiling finishes. onMessage stores each valid promise in
 * promises and calls executeProfiling. The init block makes this object awTmx's callback, which
 * reaches tmxProfilingComplete, and that method completes and empties the list while holding a
 * lock on the list itself.
 */
package com.cylanix.core.libs.accounttmx

import com.cylanix.android.awtmx.IAWTmx
import com.cylanix.android.awtmx.IAWTmxCallback
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import java.util.Collections
import java.util.concurrent.CancellationException

internal class AccountTmxPlugin(
    private val awTmx: IAWTmx,
    private val jsonParser: IJSONParser
) : ICoreWebViewPlugin, IAWTmxCallback {

    override val id = "cylanix/account-tmx/tmx"
    override val capabilities = setOf<Capability>(
        Capability(
            topic = "tmx-profile",
            version = 1,
            methods = setOf("get")
        )
    )

    /**
     * [Collections.synchronizedList] is only thread safe in each singular operation
     * Compound operations such as iterations or compare and act methods aren't safe
     *
     * This variable also is not safe in those operations
     */
    private var promises: MutableList<CompletableDeferred<String>> =
        Collections.synchronizedList<CompletableDeferred<String>>(mutableListOf<CompletableDeferred<String>>())

    /**
     * Requests without a promise are ignored. A missing payload, or a parsed payload with no
     * sessionId, fails the promise with CancellationException; an unparsable payload parses to an
     * empty map and takes the same path.
     */
    override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit =
        { _: ICoreWebView, _: String, _: String, payload: String?, promise: CompletableDeferred<String>? ->
            if (promise != null) {
                if (payload != null) {
                    val map: Map<String, Any> = jsonParser.parse(payload)
                    val sessionId = map["sessionId"] as String?
                    if (sessionId != null) {
                        // Added before executeProfiling, so a callback that arrives at once still
                        // finds this promise.
                        this.promises.add(promise)
                        awTmx.executeProfiling(sessionId)
                    } else {
                        promise.completeExceptionally(CancellationException("Missing sessionId from payload"))
                    }
                } else {
                    promise.completeExceptionally(CancellationException("Missing payload with sessionId"))
                }

            }
        }

    init {
        awTmx.callback = this
    }

    /**
     * Every pending promise gets the same JSON, for example { "success": true }, whatever
     * sessionId it was started with.
     */
    override fun tmxProfilingComplete(sessionId: String, successful: Boolean) {
        synchronized(promises) {
            promises.forEach { promise ->
                promise.complete(
                    """{ "success": $successful }"""
                )
            }

            promises.clear()
        }
    }
}
