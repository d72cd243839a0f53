/*
 * Logs any throwable passed to it through Timber at error level, nothing else.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal object DeleteAllDelayedOnboardingsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
