/*
 * Holds a single composable lambda that wraps IdCaptureScreenLambda, created once with key
 * 548420408 and tracked set to false. lambda_1 hands back that same instance on every read.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import kotlin.jvm.functions.Function4

internal object ComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    private val lambda_: Function4<b_2, SuggestionBoxModel?, Composer, Int, Unit> =
        composableLambdaInstance(
            548420408,
            false,
            IdCaptureScreenLambda
        ) as Function4<b_2, SuggestionBoxModel?, Composer, Int, Unit>

    internal val lambda_1: Function4<b_2, SuggestionBoxModel?, Composer, Int, Unit>
        get() = lambda_
}
