/*
 * Joins a DocumentValidationResult and its OCRData into a Kotlin Pair, given as a two-argument
 * function object. invoke hands the work to toResultPair and updates the seed and counter fields
 * around that call, keeping each in 0..127 with % 128.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.DocumentValidationResult

internal object SetUpDocumentValidationListeners1 : Function2<DocumentValidationResult, IncodeWelcome.OCRData,
        Pair<DocumentValidationResult, IncodeWelcome.OCRData>> {

    /**
     * toResultPair and invoke read each other's field when they write their own.
     */
    private var seed: Int = 1
    private var counter: Int = 0

    init {
        val step = seed + 73
        counter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun toResultPair(
        result: DocumentValidationResult,
        ocrData: IncodeWelcome.OCRData
    ): Pair<DocumentValidationResult, IncodeWelcome.OCRData> {
        counter = (seed + 3) % 128
        // The infix to builds Pair(result, ocrData) in that order.
        val pair = result to ocrData
        val step = seed + 125
        counter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return pair
    }

    override fun invoke(
        result: DocumentValidationResult,
        ocrData: IncodeWelcome.OCRData
    ): Pair<DocumentValidationResult, IncodeWelcome.OCRData> {
        seed = (counter + 121) % 128
        val pair = toResultPair(result, ocrData)
        seed = (counter + 39) % 128
        return pair
    }
}
