/*
 * Serves user details per product key by asking the request cache for a request entry and, when
 * the cache marks it as new, launching a coroutine that loads the local session and fetches the
 * user for it. Callers of the same entry share one deferred, which the coroutine completes with
 * the user or with null.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.usecase.IGetUserUseCase
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.Collections

class RemoteUserStore internal constructor(
    private val localSessionStore: IObservableSessionStore,
    private val userRequestCache: IRequestCache<User?>,
    private val getUserUseCaseFactory: IGetUserUseCaseFactory,
    private val coroutineScope: CoroutineScope,
    private val logSessionEventUseCase: LogSessionEventUseCase,
) : IReadyOnlyUserStore {

    /**
     * Keeps the latest get-user use case per product key so a newer fetch can cancel one still
     * running; synchronized because launched coroutines read and write it.
     */
    private val cancellableUseCaseMap =
        Collections.synchronizedMap(mutableMapOf<String, IGetUserUseCase>())

    override fun getAsync(hint: SessionHint, productKey: String): Deferred<User?> {
        val result = userRequestCache.getPromise(productKey, hint)
        val requestInfo = result.first
        // True means this call owns a new request and must start the work; otherwise the pending
        // deferred is returned as is.
        return if (result.second) {
            requestInfo.job = coroutineScope.launch {
                cancellableUseCaseMap[productKey]?.cancel()

                // With no session for the hint the deferred completes with null, so waiters are
                // not left pending.
                localSessionStore.getAsync(hint, productKey).await().sessionOrNull?.let { session ->
                    val getUserUseCase = getUserUseCaseFactory.create()
                    cancellableUseCaseMap[productKey] = getUserUseCase
                    val user = getUserUseCase.getAsync(session).await()
                    requestInfo.complete(user)
                    logSessionEventUseCase.logEvent(
                        "info",
                        "User Details for $productKey have been returned"
                    )
                } ?: requestInfo.complete(null)
            }
            requestInfo.deferred
        } else {
            requestInfo.deferred
        }
    }
}
