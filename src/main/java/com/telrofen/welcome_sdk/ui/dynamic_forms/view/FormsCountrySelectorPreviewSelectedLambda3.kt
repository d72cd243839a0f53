/*
 * Ignores both strings and only advances two modulo-128 counters; seed starts odd and each call
 * keeps it odd, so neither check throws.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsCountrySelectorPreviewSelectedLambda3 : Function2<String, String, Unit> {
    private var seed = 1
    private var counter = (seed + 67) % 128

    override fun invoke(p1: String, p2: String) {
        counter = (seed + 37) % 128
        counter = (seed + 41) % 128
        // First call: counter 42, next 135, seed 7; then next 101, seed 101.
        var next = counter + 93
        seed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        next = counter + 59
        seed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
