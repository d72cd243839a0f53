/*
 * Groups spacing, border-width and border-radius sizes as Dp values, each defaulting to the
 * matching entry in DimensionTokens. A caller can therefore build an instance that overrides only
 * the named arguments it passes and keeps the token values for the rest. Only space1 through
 * space4 can be read from outside; every other value is a private constructor property, and the
 * class has no body that uses them.
 */
package com.cylanix.formation.compose.theme.dimens

import androidx.compose.ui.unit.Dp
import com.cylanix.formation.compose.theme.tokens.DimensionTokens

/**
 * Each argument is taken as given with no checks, so zero or negative Dp values pass through
 * unchanged. This is a plain class rather than a data class, so two instances built with identical
 * values still compare unequal under equals.
 */
class FormationDimensions(
    private val spaceBase: Dp = DimensionTokens.spaceBase,
    private val space0: Dp = DimensionTokens.space0,
    private val space025: Dp = DimensionTokens.space025,
    private val space05: Dp = DimensionTokens.space05,
    val space1: Dp = DimensionTokens.space1,
    val space2: Dp = DimensionTokens.space2,
    val space3: Dp = DimensionTokens.space3,
    val space4: Dp = DimensionTokens.space4,
    private val space5: Dp = DimensionTokens.space5,
    private val space6: Dp = DimensionTokens.space6,
    private val space8: Dp = DimensionTokens.space8,
    private val space10: Dp = DimensionTokens.space10,
    private val space12: Dp = DimensionTokens.space12,
    private val space16: Dp = DimensionTokens.space16,
    private val space20: Dp = DimensionTokens.space20,
    private val space30: Dp = DimensionTokens.space30,
    private val space40: Dp = DimensionTokens.space40,

    private val borderWidthDefault: Dp = DimensionTokens.borderWidthDefault,
    private val borderWidth000: Dp = DimensionTokens.borderWidth000,
    private val borderWidth010: Dp = DimensionTokens.borderWidth010,
    private val borderWidth020: Dp = DimensionTokens.borderWidth020,
    private val borderWidth030: Dp = DimensionTokens.borderWidth030,
    private val borderWidth040: Dp = DimensionTokens.borderWidth040,

    private val borderRadiusDefault: Dp = DimensionTokens.borderRadiusDefault,
    private val borderRadiusSharp: Dp = DimensionTokens.borderRadiusSharp,
    private val borderRadius010: Dp = DimensionTokens.borderRadius010,
    private val borderRadius020: Dp = DimensionTokens.borderRadius020,
    private val borderRadius030: Dp = DimensionTokens.borderRadius030,
    private val borderRadius040: Dp = DimensionTokens.borderRadius040,
    private val borderRadius050: Dp = DimensionTokens.borderRadius050,
)
