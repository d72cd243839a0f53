/*
 * Returns SizeKt.i of the input and h_2.f(120.0f); the counter steps around that call never touch
 * the input or the returned value.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import P.h_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.f_2

// Applies a fixed size of 120 to the given modifier.
internal object FormsTextInputViewSizeLambda : Function1<f_2, f_2> {
    private var seed = 1
    private var counter = (seed + 69) % 128

    override fun invoke(p1: f_2): f_2 {
        // First call: counter 86, seed 121; afterwards counter 2, seed 15.
        counter = (seed + 85) % 128
        seed = (counter + 35) % 128
        val f_2 = SizeKt.i(p1, h_2.f(120.0f))
        counter = (seed + 9) % 128
        seed = (counter + 13) % 128
        return f_2
    }
}
