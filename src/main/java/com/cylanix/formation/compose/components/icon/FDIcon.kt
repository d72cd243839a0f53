/*
 * Draws a vector icon with the Material 3 Icon, setting its width and height from an FDIconSize
 * step rather than a free Dp value.
 */
package com.cylanix.formation.compose.components.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Tint follows LocalContentColor unless given, and a null contentDescription marks the icon as
 * decorative.
 */
@Composable
fun FDIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    iconSize: FDIconSize = FDIconSize.Small,
    tint: Color = LocalContentColor.current,
) {
    // Size is appended after the caller's modifier, so a size already set there takes precedence
    // over iconSize.
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier.size(iconSize.size),
        tint = tint,
    )
}
