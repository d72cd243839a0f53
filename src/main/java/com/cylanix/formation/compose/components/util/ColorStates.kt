package com.cylanix.formation.compose.components.util

import androidx.compose.ui.graphics.Color

/**
 A data class for colors with different states.

 @param base base color.
 @param hover hovered color.
 @param active pressed color.
 @param disabled disabled color.
 */
public data class ColorStates(
    val base: Color,
    val hover: Color,
    val active: Color,
    val disabled: Color,
)
