/*
 * Draws a Material 3 button whose colors come from the given style, chosen by interaction state.
 * Pressed or focused state takes precedence, then hovered, then base, and the disabled values
 * replace them when enabled is false. The size supplies padding and text styles. Optional icons
 * sit on either side of a centered column holding the text and the description. The same
 * interaction source is observed here and passed to the button, so the observed states follow that
 * button's own pointer and focus events.
 */
package com.cylanix.formation.compose.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylanix.formation.compose.components.icon.FDIcon
import com.cylanix.formation.compose.components.icon.FDIconSize
import com.cylanix.formation.compose.components.text.FDText

/**
 * Layouts and theming for the button component.
 *
 * @param modifier Modifier for the button.
 * @param style [FDButtonStyle] of a button.
 * @param size [FDButtonSize] of a button.
 * @param enabled Binary value for the enabled state of button.
 * @param onClick Action to take on a button click.
 * @param text Button text.
 * @param description Additional descriptive text under the button text.
 * @param iconLeft left icon.
 * @param iconRight right icon.
 * @param interactionSource Interaction source for button.
 */
@Composable
public fun FDButton(
    modifier: Modifier = Modifier,
    style: FDButtonStyle = FDButtonStyle.primary,
    size: FDButtonSize = FDButtonSize.regular,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String? = null,
    description: String? = null,
    iconLeft: ImageVector? = null,
    iconRight: ImageVector? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // These states come from the interactionSource handed to the Button below, so they follow its
    // events. A caller-supplied source can also drive them or observe them from outside.
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    var buttonTextColor: Color
    var backgroundColor: Color
    var borderColor: Color?

    when {
        // Order matters here. A button that is both focused and hovered takes the active colors,
        // because this branch is checked before the hover branch.
        isPressed || isFocused -> {
            backgroundColor = style.backgroundColors.active
            buttonTextColor = style.textColors.active
            // Border states are optional in the style. When they are null, borderColor stays null
            // and the button draws no border in any state.
            borderColor = style.borderColorStates?.active
        }
        isHovered -> {
            backgroundColor = style.backgroundColors.hover
            buttonTextColor = style.textColors.hover
            borderColor = style.borderColorStates?.hover
        }
        else -> {
            backgroundColor = style.backgroundColors.base
            buttonTextColor = style.textColors.base
            borderColor = style.borderColorStates?.base
        }
    }

    val shape = RoundedCornerShape(style.cornerRadius)

    // A disabled button ignores interaction state and uses the disabled border color. With no
    // border states at all, the border is null in both branches.
    val border =
        if (enabled) {
            borderColor?.let { BorderStroke(1.dp, it) }
        } else {
            style.borderColorStates?.let { BorderStroke(1.dp, it.disabled) }
        }

    // Only the vertical padding changes when a description is present. It switches to
    // descriptionVerticalPadding so the extra line of text fits.
    val contentPadding =
        PaddingValues(
            horizontal = size.horizontalPadding,
            vertical = if (description != null) size.descriptionVerticalPadding else size.verticalPadding,
        )

    // Only the container colors go through Material. Text and icon colors are set directly on
    // FDText and FDIcon below. The enabled container color already reflects the interaction state
    // chosen above.
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            disabledContainerColor = style.backgroundColors.disabled,
        )

    androidx.compose.material3.Button(
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        colors = buttonColors,
        modifier = modifier,
    ) {
        // The icon's tint matches the text color, so it follows the same interaction and disabled
        // states. The end padding keeps it apart from the text column.
        iconLeft?.let {
            FDIcon(
                imageVector = it,
                contentDescription = null,
                iconSize = FDIconSize.Small,
                tint = if (enabled) buttonTextColor else style.textColors.disabled,
                modifier =
                    Modifier.padding(end = size.iconPadding),
            )
        }
        // Stacks the text above the description, both centered. If both are null, the column is
        // empty and only any icons show.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (text != null) {
                FDText(
                    text = text,
                    color = if (enabled) buttonTextColor else style.textColors.disabled,
                    textAlign = TextAlign.Center,
                    style = size.textStyle,
                )
            }

            if (description != null) {
                FDText(
                    text = description,
                    color = if (enabled) buttonTextColor else style.textColors.disabled,
                    textAlign = TextAlign.Center,
                    style = size.descriptionTextStyle,
                )
            }
        }

        // Mirrors the left icon, with start padding so the gap falls between the text and the
        // icon.
        iconRight?.let {
            FDIcon(
                imageVector = it,
                contentDescription = null,
                iconSize = FDIconSize.Small,
                tint = if (enabled) buttonTextColor else style.textColors.disabled,
                modifier =
                    Modifier.padding(start = size.iconPadding),
            )
        }
    }
}
