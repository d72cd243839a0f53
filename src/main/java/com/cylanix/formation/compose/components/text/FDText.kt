package com.cylanix.formation.compose.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.cylanix.formation.compose.components.util.withTextCase
import com.cylanix.formation.compose.theme.typography.FDTextStyle

/**
 The Formation text component, wrapping the default material3 componentry.

 @param text the text to be displayed
 @param modifier the [Modifier] to be applied to this component
 @param color the color of the text
 @param textAlign the text alignment
 @param overflow the overflow of the text
 @param softWrap the softWrap of the text
 @param maxLines the max lines of the text
 @param minLines the min lines of the text
 @param onTextLayout the onTextLayout of the text
 @param style the style of the text
 */
@Composable
public fun FDText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: FDTextStyle,
) {
    // Casing is applied to the string itself, because Text only receives style.textStyle and never
    // sees style.textCase; with UPPERCASE, "Bet now" is shown as "BET NOW".
    val textWithCase = text.withTextCase(style.textCase)
    // Every other argument is forwarded unchanged, so the defaults above decide Text's behaviour
    // unless the caller overrides them.
    Text(
        modifier = modifier,
        textAlign = textAlign,
        overflow = overflow,
        style = style.textStyle,
        color = color,
        maxLines = maxLines,
        minLines = minLines,
        softWrap = softWrap,
        onTextLayout = onTextLayout,
        text = textWithCase,
    )
}
