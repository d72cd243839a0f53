/*
 * Returns the module declaration that b_2.b builds around CombinedConsentRegistration. The
 * counter's parity selects which flag and integer arguments are passed.
 */
@file:JvmName("CombinedConsentModuleKt")

package com.telrofen.welcome_sdk.ui.combined_consent.di

import k8.a_2
import p8.b_2

private var moduleMark = 0
private var moduleStep = 1
fun combinedConsentModule(): a_2 {
    val step = moduleMark + 19
    moduleStep = step % 128
    val moduleDeclaration = if (step % 2 != 0) b_2.b(false, CombinedConsentRegistration, 1, null) else b_2.b(true, CombinedConsentRegistration, 0, null)
    moduleMark = (((moduleStep or 81) shl 1) - (moduleStep xor 81)) % 128
    return moduleDeclaration
}
