/*
 * Builds light and dark FormationColorScheme instances that override only brandGradientDefault,
 * using identical values, so the brand gradient is the same in both modes and every other role
 * keeps FormationColorScheme's value.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cylanix.formation.compose.theme.color.FormationColorScheme

object Lottery {
    val light = object : FormationColorScheme() {
        private val brandGradientColorStopsStart = Color(0xFF6E15EB)
        private val brandGradientColorStopsEnd = Color(0xFF11001C)
        // Offset.Zero to Offset.Infinite spans the draw area corner to corner, because Compose
        // resolves infinite coordinates to the area's size: on 300×150 the gradient runs from
        // (0,0) to (300,150). The stops are literals, not the vals above.
        override val brandGradientDefault =
            Brush.linearGradient(
                listOf(
                    Color(0xFF6E15EB),
                    Color(0xFF11001C),
                ),
                start = Offset.Zero,
                end = Offset.Infinite,
            )
    }

    val dark = object : FormationColorScheme() {
        private val brandGradientColorStopsStart = Color(0xFF6E15EB)
        private val brandGradientColorStopsEnd = Color(0xFF11001C)
        override val brandGradientDefault =
            Brush.linearGradient(
                listOf(
                    Color(0xFF6E15EB),
                    Color(0xFF11001C),
                ),
                start = Offset.Zero,
                end = Offset.Infinite,
            )
    }
}
