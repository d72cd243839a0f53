package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Float.toPx(density: Density): Float = with(density) { Dp(this@toPx).toPx() }
