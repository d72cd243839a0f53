/*
 * Fetches the unsigned documents for the current onboarding session and returns them as a Flow,
 * advancing two shared modulo-128 counters before and after the fetch.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import kotlinx.coroutines.flow.Flow

internal class UnsignedDocumentsSuspendLambda {

    suspend operator fun invoke(): Flow<*> {
        // Parity counters kept in step with each call; their checks never fire with the initial values.
        recognitionThreshold = (maskThreshold + 121) % 128
        val invokeStep = recognitionThreshold + 91
        // maskThreshold stays even: for an even m, (m+121)%128 is odd, so invokeStep is even, and
        // so is its remainder. From 0, invokeStep is 212 and maskThreshold becomes 84.
        maskThreshold = invokeStep % 128

        val createStep = maskThreshold + 93
        recognitionThreshold = createStep % 128
        // Because maskThreshold is even, adding 93 gives an odd number (84+93=177), so this branch
        // is skipped.
        if (createStep % 2 == 0) {
            throw NullPointerException()
        }

        val resumeStep = maskThreshold + 31
        recognitionThreshold = resumeStep % 128
        if (resumeStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }

        // Uses whatever session id is stored at the moment of the call.
        val documents = CoroutinesRemoteDataSource.getUnsignedDocuments(OnboardingLocalDataSource.getSessionId())
        if (invokeStep % 2 != 0) {
            throw NullPointerException()
        }
        recognitionThreshold = (maskThreshold + 23) % 128
        return documents
    }

    companion object {
        /**
         * These counters live in the companion object, so every instance shares them.
         */
        private var maskThreshold: Int = 0
        private var recognitionThreshold: Int = 1
    }
}
