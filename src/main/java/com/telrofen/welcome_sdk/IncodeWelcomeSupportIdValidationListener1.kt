/*
 * Combines an IdProcessResult with the front and back scan results held in the welcome repository,
 * then reports either a cancellation or an IdValidationResult to the onboarding listener. stateA
 * and stateB are companion counters shared by all instances and kept in 0..127.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdValidationResult

internal class IncodeWelcomeSupportIdValidationListener1(
    private val welcome: IncodeWelcome,
    private val listener: IncodeWelcome.OnboardingListener?,
) : Function1<IdProcessResult, Unit> {
    companion object {
        private var stateA = 0
        private var stateB = 1
    }

    private fun handleResult(result: IdProcessResult) {
        val frontResult = welcome.incodeWelcomeRepository.getIdFrontResult()
        val backResult = welcome.incodeWelcomeRepository.getIdBackResult()
        val ocrData = result.getOcrData()


        // clear runs before either outcome is reported, including cancellation.
        welcome.compositeDisposableOldIdApi.clear()
        val result1 = IdValidationResult()

        // A scanStatus of -2 on either side leads only to onUserCancelled, and no result object is
        // sent. listener must be non-null on both paths, or the !! throws.
        if ((frontResult != null && frontResult.scanStatus == -2)
            || (backResult != null && backResult.scanStatus == -2)
        ) {
            listener!!.onUserCancelled()
            return
        } else {
            // Each side is copied only when present, so a missing back scan leaves the back
            // setters uncalled. The ID category comes from the front side alone.
            if (frontResult != null) {
                result1.setFrontIdResult(frontResult.scanStatus)
                result1.setFrontIdPath(frontResult.idImagePath)
                result1.setFrontIdBase64(frontResult.idImageBase64)
                result1.setIdCategory(frontResult.idCategory)
                stateA = (stateB + 115) % 128
            }

            if (backResult != null) {
                result1.setBackIdResult(backResult.scanStatus)
                result1.setBackIdPath(backResult.idImagePath)
                result1.setBackIdBase64(backResult.idImageBase64)
            }
            result1.setOcrData(ocrData)
            listener!!.onIdValidationCompleted(result1)

            val i = stateA + 35
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    override fun invoke(p1: IdProcessResult) {
        stateA = (stateB + 109) % 128
        handleResult(p1)
        val i = stateB + 51
        stateA = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
