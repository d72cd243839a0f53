/*
 * Handles a sign-document response without reading it, only updating the private counters guardA
 * and guardB; the init block runs first and sets guardB, then each invoke overwrites it.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

/**
 * Sign document response handler; the response itself is not used.
 */
internal object SignDocumentResponseHandler : ((ResponseSignDocument) -> Unit) {
    override fun invoke(response: ResponseSignDocument) {
        // With guardA at 0, mirror is 111, which is odd, so nothing is thrown and guardB ends at
        // 85.
        var mirror = guardA + 111
        guardB = mirror % 128
        if (mirror % 2 == 0) {
            throw NullPointerException()
        }
        guardB = (guardA + 85) % 128
    }

    private var guardA: Int = 0
    private var guardB: Int = 1

    init {
        guardB = 1
        var mirror = guardA + 27
        guardB = mirror % 128
        if (mirror % 2 == 0) {
            throw NullPointerException()
        }
    }
}
