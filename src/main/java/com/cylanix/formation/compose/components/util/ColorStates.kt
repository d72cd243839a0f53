package com.cylanix.formation.compose.components.util

import androidx.compose.ui.graphics.t0_2

/**
 A data class for colors with different states.

 @param base base color.
 @param hover hovered color.
 @param active pressed color.
 @param disabled disabled color.
 */
public data class ColorStates(
    val base: t0_2,
    val hover: t0_2,
    val active: t0_2,
    val disabled: t0_2,
)
