/*
 * Ignores the string and steps two modulo-128 counters; an odd seed makes seed+49 even and
 * counter+63 odd, so both checks pass and seed stays odd.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsCountrySelectorPreviewSelectedLambda5 : Function1<String, Unit> {
    private var counter = 0
    private var seed = 1

    init {
        // 0+35 gives seed 35, which is odd, so creating the object does not throw.
        val next = counter + 35
        seed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: String) {
        // First call: next 84, counter 84, after 147, seed 19.
        val next = seed + 49
        counter = next % 128
        val parity = next % 2
        seed = (counter + 41) % 128
        seed = (counter + 23) % 128
        if (parity != 0) {
            throw NullPointerException()
        }
        val after = counter + 63
        seed = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }
}
