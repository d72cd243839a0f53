package com.cylanix.formation.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.cylanix.formation.compose.theme.FormationTheme
import com.cylanix.formation.compose.theme.typography.FDTextStyle

/**
 * Size specs for the button component.
 *
 * @property textStyle Text Style for the main button text.
 * @property descriptionTextStyle Text Style for the description text.
 * @property verticalPadding Vertical padding of button.
 * @property horizontalPadding Horizontal padding of button.
 * @property descriptionVerticalPadding Vertical padding of button which has a description.
 * @property iconPadding Padding between an icon and the button text.
 */
public data class FDButtonSize private constructor(
    val textStyle: FDTextStyle,
    val descriptionTextStyle: FDTextStyle,
    val verticalPadding: Dp,
    val horizontalPadding: Dp,
    val iconPadding: Dp,
    val descriptionVerticalPadding: Dp,
) {
    /**
     * The constructor is private, so sizes can only be created through this companion.
     */
    public companion object {
        /**
         * Returns the regular theme values for button.
         */
        public val regular: FDButtonSize
            /**
             * The getter reads FormationTheme, so it must be called from a composition. Each
             * access builds a new instance from the current theme.
             */
            @Composable
            get() =
                with(FormationTheme) {
                    // Regular uses space2 both for vertical padding and for the gap between icon
                    // and text.
                    FDButtonSize(
                        textStyle = typography.buttonLargeRegular,
                        descriptionTextStyle = typography.labelMedium,
                        verticalPadding = dimens.space2,
                        horizontalPadding = dimens.space3,
                        iconPadding = dimens.space2,
                        descriptionVerticalPadding = dimens.space1,
                    )
                }
    }
}
