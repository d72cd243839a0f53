package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimension tokens for the Formation Design System.
 *
 * Space tokens follow a 4dp grid (space-base = 4dp).
 * Border width and radius tokens are given directly in dp.
 */
object DimensionTokens {

    // ── Spacing ──────────────────────────────────────────────────────────────────
    // Base unit — 4dp grid
    val spaceBase: Dp = 4f.dp

    /**
     * Each value is a literal, not computed from spaceBase, so changing spaceBase leaves these
     * tokens as they are.
     */
    val space0: Dp = 0f.dp
    /**
     * A leading 0 in the suffix marks a fraction of spaceBase: 025 means 0.25 × 4dp = 1dp.
     */
    val space025: Dp = 1f.dp   // 0.25 × spaceBase
    val space05: Dp = 2f.dp    // 0.5  × spaceBase
    val space1: Dp = 4f.dp     // 1    × spaceBase
    val space2: Dp = 8f.dp     // 2    × spaceBase
    val space3: Dp = 12f.dp    // 3    × spaceBase
    val space4: Dp = 16f.dp    // 4    × spaceBase
    val space5: Dp = 20f.dp    // 5    × spaceBase
    val space6: Dp = 24f.dp    // 6    × spaceBase
    val space8: Dp = 32f.dp    // 8    × spaceBase
    val space10: Dp = 40f.dp   // 10   × spaceBase
    val space12: Dp = 48f.dp   // 12   × spaceBase
    val space16: Dp = 64f.dp   // 16   × spaceBase
    val space20: Dp = 80f.dp   // 20   × spaceBase
    val space30: Dp = 120f.dp  // 30   × spaceBase
    val space40: Dp = 160f.dp  // 40   × spaceBase

    // ── Border Width ─────────────────────────────────────────────────────────────
    val borderWidthDefault: Dp = 1f.dp

    val borderWidth000: Dp = 0f.dp
    /**
     * This matches borderWidthDefault only because both literals are 1dp; editing one does not
     * move the other.
     */
    val borderWidth010: Dp = 1f.dp
    val borderWidth020: Dp = 2f.dp
    val borderWidth030: Dp = 4f.dp
    val borderWidth040: Dp = 8f.dp

    // ── Border Radius ─────────────────────────────────────────────────────────────
    val borderRadiusDefault: Dp = 4f.dp

    val borderRadiusSharp: Dp = 0f.dp
    val borderRadius010: Dp = 2f.dp
    /**
     * This matches borderRadiusDefault only because both literals are 4dp; editing one does not
     * move the other.
     */
    val borderRadius020: Dp = 4f.dp
    val borderRadius030: Dp = 8f.dp
    val borderRadius040: Dp = 12f.dp
    val borderRadius050: Dp = 24f.dp
}
