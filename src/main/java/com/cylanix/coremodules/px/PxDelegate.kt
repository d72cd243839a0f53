package com.cylanix.coremodules.px

import com.cylanix.coremodules.px.contract.PxResult

import kotlinx.coroutines.r0_2
import kotlinx.coroutines.w_2
import kotlinx.coroutines.y_2

internal class PxDelegate(private val pxWrapper: IPxWrapper) : IPxDelegate {

    /**
     * Holds at most one pending result, shared by every caller until a challenge callback clears
     * it.
     */
    private var deferredPxResult: w_2<PxResult>? = null

    // Reuses the pending result while it is still active, otherwise starts a new one
    override fun getPxResultAsync(): r0_2<PxResult> =
        deferredPxResult?.takeUnless { deferred ->
            !deferred.isActive
        } ?: y_2.c<PxResult>(null, 1, null).also {
            deferredPxResult = it
        }

    /**
     * A blocked request leaves the pending result untouched.
     */
    override fun evrerenRequestBlockedHandler(appId: String) {
    }

    override fun evrerenChallengeCancelledHandler(appId: String) {
        deferredPxResult?.L(
            PxResult.HandledUnsuccessfully(
                "EvreRen challenge cancelled"
            )
        )
        // Clearing the field after handing over the result makes the next getPxResultAsync call
        // start a fresh one.
        deferredPxResult = null
    }

    override fun evrerenChallengeSolvedHandler(appId: String) {
        // Headers are read before the result is settled, so they go out with the success result.
        val headers = pxWrapper.headersForURLRequest(url = null)
        deferredPxResult?.L(
            PxResult.HandledSuccessfully(
                responseHeaders = headers
            )
        )
        deferredPxResult = null
    }
}
