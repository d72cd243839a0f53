/*
 * Renders a Material 3 snackbar with a warning icon, a one-line message and an optional text
 * button, with every colour, size, weight and font taken from SDK resources. All style values are
 * resolved first during composition and then passed into the Snackbar's action and content slots.
 * Both slots use rows fixed at 88 dp tall with centred content. The preview feeds in the
 * no-network strings and a click handler that does nothing. No state is kept here: the caller
 * decides when to show the snackbar and what a click does.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telrofen.welcome_sdk.R as ResourceIds

/**
 * @param action Текст "action"-кнопки; если null, кнопка не показывается
 * @param actionOnclick Действие при нажатии на "action"-кнопку
 * @param content Текст сообщения рядом с иконкой предупреждения
 *
 * Если длина text для кнопки <= 14 символов, после кнопки вставляется Spacer.
 * */

@Composable
private fun PreviewIncodeSnackbar() = IncodeSnackbar(
    stringResource(ResourceIds.string.onboard_sdk_no_network_snackbar_action_text),
    { },
    stringResource(ResourceIds.string.onboard_sdk_no_network_snackbar_content_text),
)

@Composable
fun IncodeSnackbar(
    action: String?,
    actionOnclick: () -> Unit,
    content: String,
) {
    val backgroundColor = colorResource(ResourceIds.color.onboard_sdk_IncodeSnackbar_Background_Color)
    val contentTextColor = colorResource(ResourceIds.color.onboard_sdk_IncodeSnackbar_Content_TextColor)
    // dimensionResource returns Dp, and taking its raw value with .sp reuses the same number as
    // scaled pixels, so a 14dp dimen gives a 14.sp font.
    val contentTextSize = dimensionResource(ResourceIds.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
    // The weight is stored as a plain integer resource, so 500 becomes FontWeight(500), the medium
    // weight; FontWeight accepts only 1 to 1000 and throws on anything else.
    val contentFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(ResourceIds.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight)
    )
    val contentFontFamily = FontFamily(Font(ResourceIds.font.onboard_sdk_IncodeSnackbar_Content_FontFamily))
    val actionTextColor = colorResource(ResourceIds.color.onboard_sdk_IncodeSnackbar_Action_TextColor)
    val actionTextSize = dimensionResource(ResourceIds.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
    val actionFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(ResourceIds.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight)
    )
    val actionFontFamily = FontFamily(Font(ResourceIds.font.onboard_sdk_IncodeSnackbar_Action_FontFamily))

    // RectangleShape replaces the Snackbar's default rounded corners with square ones.
    Snackbar(
        action = {
            if (action != null) {
                // Matching the content row's 88 dp keeps the button centred level with the
                // message.
                Row(
                    modifier = Modifier
                        .height(88.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // The callback is called once on each tap and receives no arguments.
                    TextButton(onClick = { actionOnclick() }) {
                        Text(
                            action,
                            color = actionTextColor,
                            fontSize = actionTextSize,
                            fontWeight = actionFontWeight,
                            fontFamily = actionFontFamily,
                        )
                    }
                    // For example, "Retry" (5 characters) gets a 32 dp gap after it, while a
                    // 20-character label gets none, which leaves it more width.
                    if (action.length <= 14) Spacer(modifier = Modifier.size(32.dp))
                }
            }
        },
        shape = RectangleShape,
        containerColor = backgroundColor,
        content = {
            Row(
                modifier = Modifier
                    .height(88.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description comes from a string resource, so screen readers announce
                // the icon in the app's language.
                Image(
                    painter = painterResource(ResourceIds.drawable.onboard_sdk_snackbar_icon_warn),
                    contentDescription = stringResource(ResourceIds.string.onboard_sdk_no_network_snackbar_warning_icon_content_description),
                )
                // Sets a 12 dp gap between the icon and the message.
                Spacer(modifier = Modifier.size(12.dp))
                // With one line and an ellipsis, a long message is cut off with "…" instead of
                // growing taller than the fixed 88 dp row.
                Text(
                    content,
                    color = contentTextColor,
                    fontSize = contentTextSize,
                    fontWeight = contentFontWeight,
                    fontFamily = contentFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        })
}
