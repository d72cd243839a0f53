/*
 * Creates the dynamic forms module by passing DynamicFormsModuleDeclaration to a single b_2.b
 * call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import k8.a_2
import p8.b_2

// Counters that only steer the obfuscated control flow.
private var counterA: Int = 0
private var counterB: Int = 1

fun dynamicFormsModule(): a_2 {
    // counterA starts at 0 and stays even, since even+117 is odd and odd+39 is even. So the false
    // branch is always used and the division is skipped.
    val i = counterA + 117
    counterB = i % 128
    val module = if (i % 2 == 0) b_2.b(true, DynamicFormsModuleDeclaration, 1, null)
    else b_2.b(false, DynamicFormsModuleDeclaration, 1, null)
    val i1 = counterB + 39
    counterA = i1 % 128
    if (i1 % 2 != 0) {
        val trap = 8 / 0
    }
    return module
}
