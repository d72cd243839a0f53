/*
 * Keeps at most one Request per product key in a synchronized map, so concurrent callers for the
 * same product share one deferred result. getPromise decides under the map's lock whether to hand
 * back the stored request or register a new one, and the Boolean it returns tells the caller
 * whether it must start the work.
 */
package com.cylanix.core.libs.accountsession.requestcache

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.Request
import com.cylanix.core.libs.accountsession.shouldOverride
import kotlinx.coroutines.CompletableDeferred
import java.util.Collections

internal class RequestCache<T> : IRequestCache<T> {
    private val requests = Collections.synchronizedMap(mutableMapOf<String, Request<T>>())

    /**
     * Cancels the stored request, if any, and then removes its entry; an unknown key does nothing.
     */
    override fun cancel(productKey: String) {
        val request = requests[productKey]

        request?.cancel()

        requests.remove(productKey)
    }

    override fun getPromise(productKey: String, hint: SessionHint): Pair<Request<T>, Boolean> {
        return synchronized(requests) {
        val currentRequest = requests[productKey]

        when {
            hint.shouldOverride(currentRequest?.hint) || currentRequest?.isActive() == false -> {
                // Reuse the deferred of a still active request so existing awaiters get the new result
                Pair(
                    Request<T>(
                        hint,
                        (currentRequest?.takeIf { it.isActive() }?.deferred ?: CompletableDeferred()),
                    ).also { requests[productKey] = it },
                    true,
                )
            }
            // Reached only when no override applies and the stored request is still running, so
            // the caller joins it and must not start new work, hence false.
            currentRequest?.isActive() == true -> Pair(currentRequest, false)
            else -> Pair(
                Request<T>(
                    hint,
                    CompletableDeferred(),
                ).also { requests[productKey] = it },
                true,
            )
        }
        }
    }

    override fun hasActiveRequest(productKey: String?): Boolean {
        if (productKey == null) return false
        val request = requests[productKey] ?: return false
        return request.isActive()
    }

    override fun isActive(productKey: String?, vararg hints: SessionHint): Boolean {
        if (productKey == null) return false
        val request = requests[productKey] ?: return false
        return hints.contains(request.hint) && request.isActive()
    }
}
