/*
 * Adapts RootDetection's two-code callback to a SingleEmitter, succeeding with true when the codes
 * differ.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.RootDetection
import io.reactivex.SingleEmitter

class RootCheckResultListener(
    private val emitter: SingleEmitter<Boolean>
) : RootDetection.ResultListener {

    override fun onRootDetectionResultReceived(first: Int, second: Int) {
        // Equal codes such as (3, 3) emit false.
        emitter.onSuccess(first != second)
    }
}
