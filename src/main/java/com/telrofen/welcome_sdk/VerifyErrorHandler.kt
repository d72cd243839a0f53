/*
 * Passes any verification failure straight to the VerifyListener's onError, unchanged and without
 * logging.
 */
package com.telrofen.welcome_sdk

internal class VerifyErrorHandler(private val listener: IncodeWelcome.VerifyListener) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        listener.onError(throwable)
    }
}
