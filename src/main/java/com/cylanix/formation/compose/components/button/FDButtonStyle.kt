/*
 * Defines the colours a button draws with in each interaction state, and builds two preset styles
 * from the current FormationTheme colours. Both presets are composable getters, so they can only
 * be read during composition and pick up whichever theme colours apply there. They differ only in
 * their colour tokens and in tertiary adding border colours.
 */
package com.cylanix.formation.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.cylanix.formation.compose.components.util.ColorStates
import com.cylanix.formation.compose.theme.FormationTheme
import com.cylanix.formation.compose.theme.tokens.DimensionTokens

/**
 * Colours for each interaction state of a button, plus optional border colours. borderColorStates
 * stays null unless a style sets it, and primary does not. cornerRadius defaults to the
 * borderRadius020 token.
 */
data class FDButtonStyle(
    val backgroundColors: ColorStates,
    val textColors: ColorStates,
    val borderColorStates: ColorStates? = null,
    val cornerRadius: Dp = DimensionTokens.borderRadius020,
) {
    /**
     * Presets are getters rather than stored values, so each read builds a fresh FDButtonStyle
     * from the theme in scope at that moment.
     */
    companion object {
        /**
         * Fills background and text from the primary tokens for base, hover, active and disabled;
         * border and corner radius keep their constructor defaults.
         */
        val primary: FDButtonStyle
            /**
             * A reference kept after a theme change still holds the colours read at the time of
             * the call.
             */
            @Composable get() = FDButtonStyle(
            backgroundColors = ColorStates(
                base = FormationTheme.colors.componentButtonPrimaryBackgroundBase,
                hover = FormationTheme.colors.componentButtonPrimaryBackgroundHover,
                active = FormationTheme.colors.componentButtonPrimaryBackgroundActive,
                disabled = FormationTheme.colors.componentButtonPrimaryBackgroundDisabled
            ),
            textColors = ColorStates(
                base = FormationTheme.colors.componentButtonPrimaryContentBase,
                hover = FormationTheme.colors.componentButtonPrimaryContentHover,
                active = FormationTheme.colors.componentButtonPrimaryContentActive,
                disabled = FormationTheme.colors.componentButtonPrimaryContentDisabled
            )
        )

        /**
         * Same shape as primary but with tertiary tokens, plus a border whose colour changes
         * across the same four states.
         */
        val tertiary: FDButtonStyle
            /**
             * Corner radius is left at its default here too, so tertiary keeps the same shape as
             * primary and differs only in colours and the added border.
             */
            @Composable get() = FDButtonStyle(
            backgroundColors = ColorStates(
                base = FormationTheme.colors.componentButtonTertiaryBackgroundBase,
                hover = FormationTheme.colors.componentButtonTertiaryBackgroundHover,
                active = FormationTheme.colors.componentButtonTertiaryBackgroundActive,
                disabled = FormationTheme.colors.componentButtonTertiaryBackgroundDisabled
            ),
            textColors = ColorStates(
                base = FormationTheme.colors.componentButtonTertiaryContentBase,
                hover = FormationTheme.colors.componentButtonTertiaryContentHover,
                active = FormationTheme.colors.componentButtonTertiaryContentActive,
                disabled = FormationTheme.colors.componentButtonTertiaryContentDisabled
            ),
            borderColorStates = ColorStates(
                base = FormationTheme.colors.componentButtonTertiaryBorderBase,
                hover = FormationTheme.colors.componentButtonTertiaryBorderHover,
                active = FormationTheme.colors.componentButtonTertiaryBorderActive,
                disabled = FormationTheme.colors.componentButtonTertiaryBorderDisabled
            )
        )
    }
}
