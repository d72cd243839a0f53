/*
 * Logs any throwable it receives through Timber at error level, nothing more.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal object OpenTokErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
