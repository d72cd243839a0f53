/*
 * Passed as the animateTo block, it forwards each frame's current value and the captured Z_2 state
 * to access$CameraCaptureFrame_JuQiiG0$lambda$50.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Z_2

internal class CameraCaptureFrameProgressAction(
    private val state: Z_2
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animation: Animatable<Float, AnimationVector1D>) {
        `access$CameraCaptureFrame_JuQiiG0$lambda$50`(state, animation.value)
    }
}
