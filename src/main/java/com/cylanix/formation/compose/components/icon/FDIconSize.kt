/*
 * Fixed square icon sizes from 8 to 48 dp, applied by FDIcon.
 */
package com.cylanix.formation.compose.components.icon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class FDIconSize(val size: Dp) {
    XSmall(8.dp),
    /**
     * FDIcon's default.
     */
    Small(16.dp),
    Medium(20.dp),
    Large(24.dp),
    XLarge(32.dp),
    XXLarge(48.dp)
}
