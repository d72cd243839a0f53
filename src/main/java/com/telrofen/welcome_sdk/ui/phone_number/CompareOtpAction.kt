/*
 * Wraps a pending OTP comparison as a no-argument function. Invoking it passes the stored code and
 * channel to the presenter's compareOtp, while two companion counters shared by all instances are
 * stepped modulo 128.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel

internal class CompareOtpAction(
    private val presenter: OtpPresenter,
    private val otp: String,
    private val channel: OtpCommunicationChannel
) : () -> Unit {
    override fun invoke() {
        // Worked value for the first call: stateA = (1 + 3) % 128 = 4.
        stateA = (stateB + 3) % 128
        if (stateA % 2 != 0) {
            invokeCompare()
            throw NullPointerException()
        }
        invokeCompare()
    }

    private companion object {
        private var stateB = 1
        private var stateA = 0
    }

    private fun invokeCompare() {
        stateB = (stateA + 55) % 128
        presenter.compareOtp(otp, channel)
        stateA = (stateB + 79) % 128
    }
}
