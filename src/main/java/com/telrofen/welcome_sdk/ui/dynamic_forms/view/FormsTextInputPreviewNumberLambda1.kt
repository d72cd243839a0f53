/*
 * Ignores both strings; an even counter makes next odd, so parity is 1, counter stays even through
 * seed+99, and counter+39 is odd, so no check throws.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewNumberLambda1 : Function2<String, String, Unit> {
    private var counter = 0
    private var seed = 1

    init {
        // Seed becomes 59, which is odd, so creating the object passes.
        val next = counter + 59
        seed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: String, p2: String) {
        // First call: seed 27, counter 126, seed 87, then seed 37.
        val next = counter + 27
        seed = next % 128
        val parity = next % 2
        counter = (seed + 99) % 128
        seed = (counter + 89) % 128
        if (parity == 0) {
            throw NullPointerException()
        }
        val after = counter + 39
        seed = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
