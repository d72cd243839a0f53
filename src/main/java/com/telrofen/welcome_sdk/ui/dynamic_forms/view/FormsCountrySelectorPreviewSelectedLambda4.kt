/*
 * Ignores its arguments and advances two modulo-128 counters; with seed odd, seed+121 and seed+17
 * are even and counter+37 is odd, so every check passes and seed stays odd.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// No-op preview callback; the counters only drive the parity checks.
internal object FormsCountrySelectorPreviewSelectedLambda4 :
    Function2<String, FormsCountrySelectorUiState.CountryUiState, Unit> {
    private var seed = 1
    private var counter = 0

    init {
        // Runs once on first use: 1+5 gives 6, which is even, so creating the object does not
        // throw.
        val next = seed + 5
        counter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: String, p2: FormsCountrySelectorUiState.CountryUiState) {
        counter = (seed + 23) % 128
        var next = seed + 121
        counter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        next = seed + 17
        counter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // First call ends with counter 18 and seed 55, still odd.
        next = counter + 37
        seed = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
