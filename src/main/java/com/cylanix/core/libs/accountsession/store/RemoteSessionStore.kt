/*
 * Turns session requests for a product into at most one running fetch at a time. getAsync asks the
 * request cache for a promise, and only a new promise launches a coroutine that picks a use case
 * by hint, awaits it and completes the request. The use case in flight is held per product key in
 * cancellableUseCaseMap, so cancel can stop both the cached request and that use case. Deletion is
 * delegated to deleteSessionUseCase, with a log entry for remote deletes.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.Request
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Provide a session store which handles multiple use cases to retrieve an amd delete a session
 * for a given product
 *
 * @param refreshSessionUseCaseFactory Factory to create a use case to get a session by refreshing
 * it with a login token
 * @param getSessionWithUIUseCaseFactory Factory to create a use case to get a session with UI
 * @param deleteSessionUseCase Use case to delete a session
 * @param sessionRequestCache Cache of active requests by product key
 */
internal class RemoteSessionStore(
    private val coroutineScope: CoroutineScope,
    private val refreshSessionUseCaseFactory: IRefreshSessionUseCaseFactory,
    private val getSessionWithUIUseCaseFactory: IGetSessionWithUIUseCaseFactory,
    private val deleteSessionUseCase: IDeletableSessionStore,
    private val sessionRequestCache: IRequestCache<SessionResult>,
    private val logSessionEventUseCase: LogSessionEventUseCase,
) : ISessionStore {
    /**
     * Use case currently serving each product key; it is written inside the launched coroutine and
     * cleared by cancel or when its result arrives.
     */
    private val cancellableUseCaseMap = Collections.synchronizedMap(mutableMapOf<String, IReadOnlySessionStore>())

    private suspend fun Deferred<SessionResult>.awaitSession(request: Request<SessionResult>, productKey: String) {
        val heldUseCase = cancellableUseCaseMap[productKey]
        request.complete(await())

        // Two-argument remove drops the entry only if it still maps to the use case captured
        // before awaiting, so one registered meanwhile by a newer request for the same key stays
        // reachable by cancel.
        if (heldUseCase != null) cancellableUseCaseMap.remove(productKey, heldUseCase)
    }

    override fun deleteFromLocalStorage(session: RefreshableSession?, productKey: String) {
        deleteSessionUseCase.deleteFromLocalStorage(session, productKey)
    }

    override fun delete(session: RefreshableSession?, productKey: String) {
        logSessionEventUseCase.logEvent("info", "Deleting session ${session?.sessionId} remotely for $productKey")

        deleteSessionUseCase.delete(session, productKey)
    }

    override fun cancel(productKey: String) {
        sessionRequestCache.cancel(productKey)
        cancellableUseCaseMap[productKey]?.cancel(productKey)

        cancellableUseCaseMap.remove(productKey)
    }

    override fun getAsync(hint: SessionHint, productKey: String, cookies: Map<String, String>?): Deferred<SessionResult> {
        val (request, isNew) = sessionRequestCache.getPromise(productKey, hint)

        // For an existing active request, the caller shares its deferred and no second fetch
        // starts.
        if (!isNew) {
            return request.deferred
        }

        request.job = coroutineScope.launch {
            // Stops any use case still held from an earlier request for this product before a new
            // one is registered.
            cancellableUseCaseMap[productKey]?.cancel(productKey)

            when (hint) {
                is SessionHint.UseLoginToken -> refreshSessionUseCaseFactory.create().also { useCase ->
                    cancellableUseCaseMap[productKey] = useCase
                }.getAsync(hint, productKey).also {
                    it.awaitSession(request, productKey)
                }

                SessionHint.NewUser, SessionHint.Normal, SessionHint.BiometricsOrNormal -> getSessionWithUIUseCaseFactory.create().also { useCase ->
                    cancellableUseCaseMap[productKey] = useCase
                }.getAsync(hint, productKey, cookies).also {
                    it.awaitSession(request, productKey)
                }

                // These hints are not served here: the request completes at once with
                // InvalidSessionFailure and no use case is registered.
                SessionHint.ForceNew, SessionHint.Silent, SessionHint.Local, SessionHint.BiometricsOnly -> request.complete(SessionResult.InvalidSessionFailure)
            }
        }

        return request.deferred
    }
}
