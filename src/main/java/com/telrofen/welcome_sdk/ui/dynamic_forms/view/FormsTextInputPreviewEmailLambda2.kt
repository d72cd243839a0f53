/*
 * Ignores the string; an even counter makes next odd, seed odd and inner even, so neither check
 * throws and counter stays even.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewEmailLambda2 : Function1<String, Unit> {
    private var seed = 1
    private var counter = 0

    init {
        // 1+117 gives counter 118, which is even, so creating the object passes.
        val next = seed + 117
        counter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: String) {
        val next = counter + 17
        seed = next % 128
        val parity = next % 2
        seed = (counter + 13) % 128
        // From counter 118: seed 3, inner 60, counter 60, then seed 91.
        val inner = seed + 57
        counter = inner % 128
        if (inner % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (parity == 0) {
            throw NullPointerException()
        }
        seed = (counter + 31) % 128
    }
}
