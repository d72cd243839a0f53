/*
 * Draws a centered horizontal footer of a checkmark image, a caption string and a small logo
 * image. All three children are marked invisible to accessibility services.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * The opt-in is required because invisibleToUser is an experimental Compose semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IncodeFooter(
    modifier: Modifier = Modifier
) {
    // wrapContentSize comes after the caller's modifier, so the row measures to its children and
    // centers them inside any larger size the caller imposes.
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty description plus invisibleToUser keeps this image out of what screen readers
        // announce.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics { invisibleToUser() }
        )
        // The 4dp horizontal padding spaces the text from both images. Its color is
        // surfaceNeutralDark at 50% alpha.
        Text(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .semantics { invisibleToUser() },
            text = stringResource(R.string.onboard_sdk_id_document_selection_footer),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.caption.copy(
                color = IncodeTheme.colors.surfaceNeutralDark.copy(alpha = 0.5f)
            )
        )
        // Offset shifts the 14dp logo up 1dp when drawn without changing its measured size, so the
        // row's height and vertical centering stay the same.
        Image(
            modifier = Modifier
                .size(14.dp)
                .offset(x = 0.dp, y = (-1).dp)
                .semantics { invisibleToUser() },
            painter = painterResource(id = R.drawable.onboard_sdk_incode_logo),
            contentDescription = ""
        )
    }
}

/**
 * Renders the footer with its default Modifier for the IDE preview pane.
 */
@Preview
@Composable
private fun PreviewIncodeFooter() {
    IncodeFooter()
}
