/*
 * Keeps one composable lambda, built once from the three-argument lambda object that renders the
 * phone error text and registered under key -1678282015, and returns it from lambda_1. Each read
 * of lambda_1 also moves two counters on, modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$FormsPhoneInputScreenKt` {
    private var guardCounter = 0
    private var guardSeed = 1

    /**
     * The cast narrows the library's composable lambda type to the three-argument function type
     * that callers use.
     */
    @Suppress("UNCHECKED_CAST")
    private val composableLambda: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(-1678282015, false, `ComposableSingletons$FormsPhoneInputScreenKt$1`)
            as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    init {
        val branch = guardCounter + 83
        guardSeed = branch % 128
        if (branch % 2 == 0) {
            val unused = 46 / 0
        }
    }

    internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit>
        get() {
            val branch = guardCounter + 115
            var next = branch % 128
            guardSeed = next
            val function = if (branch % 2 == 0) {
                composableLambda.also { val unused = 5 / 0 }
            } else {
                composableLambda
            }
            // Starting from guardCounter 0, branch is 115, guardSeed becomes 115, and guardCounter
            // becomes 168 % 128 = 40.
            next += 53
            guardCounter = next % 128
            if (next % 2 != 0) {
                val unused = 11 / 0
            }
            return function
        }
}
