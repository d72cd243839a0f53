/*
 * Adapts a two-float size callback by passing only the height to the shared state object.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Z_2

internal class FillTheFrameHintHeightCallback(
    private val state: Z_2,
) : (Float, Float) -> Unit {

    override fun invoke(width: Float, height: Float) {
        state.fillTheFrameHintLambda41(height)
    }
}
