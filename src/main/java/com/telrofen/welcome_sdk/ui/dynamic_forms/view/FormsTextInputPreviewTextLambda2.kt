/*
 * Ignores the string; an even counter makes next and inner odd, so neither check throws, and an
 * odd seed plus 85 keeps counter even.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewTextLambda2 : Function1<String, Unit> {
    private var counter = 0
    private var seed = 1

    init {
        seed = (counter + 79) % 128
    }

    override fun invoke(p1: String) {
        // First call from counter 0: parity 1, seed 5, counter 90.
        val next = counter + 101
        seed = next % 128
        val parity = next % 2
        val inner = counter + 5
        seed = inner % 128
        if (inner % 2 == 0) {
            throw NullPointerException()
        }
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        counter = (seed + 85) % 128
    }
}
