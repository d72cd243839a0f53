/*
 * Ignores both strings; an even counter makes next and inner odd, so neither check throws, and
 * seed+123 is even, keeping counter even.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewTextLambda1 : Function2<String, String, Unit> {
    private var counter = 0
    private var seed = 1

    init {
        seed = (counter + 31) % 128
    }

    override fun invoke(p1: String, p2: String) {
        // First call from counter 0: parity 1, seed 67, counter 62.
        val next = counter + 101
        seed = next % 128
        val parity = next % 2
        val inner = counter + 67
        seed = inner % 128
        if (inner % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        counter = (seed + 123) % 128
    }
}
