/*
 * Wraps the presenter's sendOtp as a no-argument function; the arithmetic around that single call
 * only updates two companion counters, shared by all instances, modulo 128.
 */
package com.telrofen.welcome_sdk.ui.phone_number

internal class SendOtpAction(private val presenter : OtpPresenter) : () -> Unit {
    override fun invoke() {
        // Worked value for the first call: stateA = (1 + 39) % 128 = 40.
        stateA = (stateB + 39) % 128
        invokeSend()
        stateB = (stateA + 73) % 128
        if (stateB % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private var stateB = 1
        private var stateA = 0
    }

    private fun invokeSend() {
        stateA = (stateB + 21) % 128
        presenter.sendOtp()
        stateA = (stateB + 121) % 128
        if (stateA % 2 != 0) {
            69 / 0
        }
    }
}
