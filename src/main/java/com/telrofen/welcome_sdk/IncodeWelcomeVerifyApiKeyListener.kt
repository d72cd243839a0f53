/*
 * Error callback for API key verification that passes the Throwable to the VerifyListener's
 * onError.
 */
package com.telrofen.welcome_sdk

internal class IncodeWelcomeVerifyApiKeyListener(
    private val listener: IncodeWelcome.VerifyListener
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        val counter = stateA + 103
        stateB = counter % 128
        val parity = counter % 2
        handleError(p1)
        if (parity == 0) {
            throw ArithmeticException()
        }
        stateB = (stateA + 83) % 128
    }

    private fun handleError(e: Throwable) {
        // stateA is never reassigned, so counter is 47 and odd, and onError runs once without the
        // NullPointerException. Back in invoke, counter is 103, so parity is 1 and stateB ends at
        // 83.
        val counter = stateA + 47
        stateB = counter % 128
        if (counter % 2 == 0) {
            listener.onError(e)
            throw NullPointerException()
        }
        listener.onError(e)
    }

    companion object {
        private var stateA = 0
        private var stateB = 1
    }
}
