/*
 * Provides fixed Compose colors as constants of a module-internal singleton object; each value
 * comes from a 32-bit ARGB literal, so the top byte sets opacity, and callers read them without
 * any shared mutable state.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

internal object LegacyColors {

    /**
     * The leading 0x59 is the alpha byte: 89 of 255 is about 0.35 opacity.
     */
    val whiteAlpha35 = Color(0x59FFFFFF)
    val whiteAlpha50 = Color(0x80FFFFFF)
    val transparentWhite = Color(0x00FFFFFF)
    val blue = Color(0xFF007AFF)
    val slateBlue = Color(0xFF4D5A7F)
    val darkSlate = Color(0xFF414359)
    val greyAlpha20 = Color(0x33969696)
    val darkAlpha60 = Color(0x991B1C17)
    val charcoal = Color(0xFF464444)
    val paleGrey = Color(0xFFC9C9C9)
    val lightGrey = Color(0xFFBCBCBC)
    val navyAlpha5 = Color(0x0D21273B)
    val slateGrey = Color(0xFF51536B)
    val nearBlack = Color(0xFF171717)
    val blackAlpha60 = Color(0x99000000)
    private val darkAlpha90 = Color(0xE51A1A1A)
    val blackAlpha50 = Color(0x80000000)
}
