/*
 * Bridges EvreRen challenge callbacks to a coroutine result. Callers await getPxResultAsync, and
 * the cancelled or solved handler completes that pending result and clears it, so the next call
 * starts a fresh one. Repeated calls while a challenge is still pending share one result.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.px.contract.PxResult

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class PxDelegate(private val pxWrapper: IPxWrapper) : IPxDelegate {

    private var deferredPxResult: CompletableDeferred<PxResult>? = null

    // Reuses the pending result while it is still active, otherwise starts a new one
    override fun getPxResultAsync(): Deferred<PxResult> =
        deferredPxResult?.takeUnless { deferred ->
            !deferred.isActive
        } ?: CompletableDeferred<PxResult>().also {
            deferredPxResult = it
        }

    override fun evrerenRequestBlockedHandler(appId: String) {
    }

    override fun evrerenChallengeCancelledHandler(appId: String) {
        deferredPxResult?.complete(
            PxResult.HandledUnsuccessfully(
                "EvreRen challenge cancelled"
            )
        )
        deferredPxResult = null
    }

    override fun evrerenChallengeSolvedHandler(appId: String) {
        // Headers are fetched even when no result is pending; null headers become an empty map.
        val headers = pxWrapper.headersForURLRequest(appId = appId)
        deferredPxResult?.complete(
            PxResult.HandledSuccessfully(
                newHeaders = headers ?: emptyMap()
            )
        )
        deferredPxResult = null
    }
}
