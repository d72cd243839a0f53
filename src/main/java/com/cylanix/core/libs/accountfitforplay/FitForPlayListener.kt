/*
 * Completes the awaited deferred with the first result; any later results are ignored.
 */
package com.cylanix.core.libs.accountfitforplay

import kotlinx.coroutines.CompletableDeferred

class FitForPlayListener(private val deferred: CompletableDeferred<FitForPlayResult>) {
    fun onResult(result: FitForPlayResult) {
        deferred.complete(result)
    }
}
