package com.cylanix.formation.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.cylanix.formation.compose.components.util.ColorStates
import com.cylanix.formation.compose.theme.FormationTheme
import com.cylanix.formation.compose.theme.tokens.DimensionTokens
import kotlin.jvm.JvmName

/**
 * Colours for each interaction state of a button, plus optional border colours. borderColorStates
 * stays null unless a style sets it, and getPrimary does not. cornerRadius defaults to the
 * borderRadius020 token.
 */
data class FDButtonStyle(
    val backgroundColors: ColorStates,
    val textColors: ColorStates,
    val borderColorStates: ColorStates? = null,
    val cornerRadius: Dp = DimensionTokens.borderRadius020,
) {
    companion object {
        @Composable
        @JvmName("getPrimary")
        fun getPrimary() = FDButtonStyle(
            backgroundColors = ColorStates(
                enabled = FormationTheme.colors.componentButtonPrimaryBackgroundBase,
                hovered = FormationTheme.colors.componentButtonPrimaryBackgroundHover,
                pressed = FormationTheme.colors.componentButtonPrimaryBackgroundActive,
                disabled = FormationTheme.colors.componentButtonPrimaryBackgroundDisabled
            ),
            textColors = ColorStates(
                enabled = FormationTheme.colors.componentButtonPrimaryContentBase,
                hovered = FormationTheme.colors.componentButtonPrimaryContentHover,
                pressed = FormationTheme.colors.componentButtonPrimaryContentActive,
                disabled = FormationTheme.colors.componentButtonPrimaryContentDisabled
            )
        )

        /**
         * Same shape as getPrimary but with tertiary tokens, plus a border whose colour changes
         * across the same four states.
         */
        @Composable
        @JvmName("getTertiary")
        fun getTertiary() = FDButtonStyle(
            backgroundColors = ColorStates(
                enabled = FormationTheme.colors.componentButtonTertiaryBackgroundBase,
                hovered = FormationTheme.colors.componentButtonTertiaryBackgroundHover,
                pressed = FormationTheme.colors.componentButtonTertiaryBackgroundActive,
                disabled = FormationTheme.colors.componentButtonTertiaryBackgroundDisabled
            ),
            textColors = ColorStates(
                enabled = FormationTheme.colors.componentButtonTertiaryContentBase,
                hovered = FormationTheme.colors.componentButtonTertiaryContentHover,
                pressed = FormationTheme.colors.componentButtonTertiaryContentActive,
                disabled = FormationTheme.colors.componentButtonTertiaryContentDisabled
            ),
            borderColorStates = ColorStates(
                enabled = FormationTheme.colors.componentButtonTertiaryBorderBase,
                hovered = FormationTheme.colors.componentButtonTertiaryBorderHover,
                pressed = FormationTheme.colors.componentButtonTertiaryBorderActive,
                disabled = FormationTheme.colors.componentButtonTertiaryBorderDisabled
            )
        )
    }
}
