/*
 * Ignores both strings; an odd seed leaves counter even after each step chain, so parity is 0 and
 * counter+45 is odd, keeping seed odd and both checks quiet.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewEmailLambda1 : Function2<String, String, Unit> {
    private var counter = 0
    private var seed = 1

    init {
        // Seed becomes 33, which is odd, so creating the object passes.
        val next = counter + 33
        seed = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(p1: String, p2: String) {
        // From seed 33: counter 76, seed 39, counter 32, then seed 77.
        val next = seed + 43
        counter = next % 128
        val parity = next % 2
        seed = (counter + 91) % 128
        counter = (seed + 121) % 128
        if (parity != 0) {
            throw NullPointerException()
        }
        val after = counter + 45
        seed = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }
}
