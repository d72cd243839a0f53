/*
 * Ignores the string; init sets seed 23, and an odd seed gives an even counter, an odd next and an
 * odd seed again, so the check does not throw.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewNumberLambda2 : Function1<String, Unit> {
    private var counter = 0
    private var seed = 1

    init {
        seed = (counter + 23) % 128
    }

    override fun invoke(p1: String) {
        // First call: counter 120, next 229, seed 101, then 29.
        counter = (seed + 97) % 128
        val next = counter + 109
        seed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        seed = (counter + 37) % 128
    }
}
