/*
 * Reports a failed document signing by passing an error QESResult to the view model's onResult
 * through invokeWithDelay when invoked in a coroutine. Parity checks before and after that call
 * read counters kept in the companion.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode

import kotlinx.coroutines.CoroutineScope

/**
 * Sign document failure handler
 */
internal class SignDocumentsErrorReporter(
        private val viewModel: QESViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        guardA = (guardB + 17) % 128
        // With guardB at 1, the sums here and below are 14, 110 and 114, all even, so no check
        // throws.
        var mirror = guardB + 13
        guardA = mirror % 128
        if (mirror % 2 != 0) {
            throw NullPointerException()
        }
        mirror = guardB + 109
        guardA = mirror % 128
        if (mirror % 2 != 0) {
            throw NullPointerException()
        }
        // Reports the failure to the caller as an error result
        viewModel.invokeWithDelay(
                viewModel.onResult,
                QESResult(ResultCode.ERROR, false))
        mirror = guardB + 113
        guardA = mirror % 128
        if (mirror % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Companion fields, so every reporter instance shares them.
         */
        private var guardA: Int = 0
        private var guardB: Int = 1
    }
}
