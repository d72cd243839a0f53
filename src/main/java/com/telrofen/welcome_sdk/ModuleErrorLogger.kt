/*
 * Sends a Throwable to Timber as an error; since the object is a (Throwable) -> Unit, it can be
 * passed directly as an error callback. Each call updates the counters callStep and callState, and
 * their parity decides whether an exception follows the logging.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal object ModuleErrorLogger : (Throwable) -> Unit {

    private var callStep = 0
    private var callState = 0

    init {
        callState = 1
        val a = callStep + 113
        callState = a % 128
        if (a % 2 == 0) throw NullPointerException()
    }

    override fun invoke(error: Throwable) {
        val a = callStep + 99
        callState = a % 128
        val isEven = a % 2 == 0
        logError(error)
        if (isEven) throw NullPointerException()
    }

    private fun logError(error: Throwable) {
        val a = callStep + 79
        callState = a % 128
        val isEven = a % 2 == 0
        val tree = Timber.Forest
        tree.e(error)
        if (isEven) throw ArithmeticException()
        // Starting from callStep 0, a is 79, so callState becomes 79. Then b is 79 + 63 = 142, so
        // callStep becomes 14, and b is even, so the method returns normally.
        val b = callState + 63
        callStep = b % 128
        if (b % 2 != 0) throw NullPointerException()
    }
}
