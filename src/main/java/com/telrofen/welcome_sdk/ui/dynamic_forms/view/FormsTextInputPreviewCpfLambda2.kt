/*
 * Ignores the string and steps two modulo-128 counters; an odd seed makes seed+21 even and
 * counter+81 odd, so neither check throws and seed stays odd.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewCpfLambda2 : Function1<String, Unit> {
    private var seed = 1
    private var counter = (seed + 115) % 128

    override fun invoke(p1: String) {
        counter = (seed + 63) % 128
        counter = (seed + 89) % 128
        // First call: counter 22, then seed 103.
        var next = seed + 21
        counter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        next = counter + 81
        seed = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
