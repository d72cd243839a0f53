/*
 * Shows a camera-permission rationale page with a warning icon, a title, a blurred mock of the
 * system permission dialog with an enlarged unblurred circle over part of it, and two buttons. The
 * blurred dialog reports its own coordinates and its button's coordinates through callbacks into a
 * remembered state holder. The loupe reads that holder and draws only once it reports ready.
 * Button clicks are passed to the caller as PermissionOnboardingEvent values, and no other work is
 * done here.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

@Composable
private fun PreviewPermissionRationaleContent() {
    // Passes a no-op handler, so both buttons do nothing in this rendering.
    PermissionRationaleScreen(onEvent = {})
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PermissionRationaleScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    // Background comes before systemBarsPadding, so the color also fills behind the system bars
    // while the content is inset.
    Column(
        modifier = Modifier
            .background(LegacyColors.background)
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
            contentDescription = null,
            modifier = Modifier.padding(top = 26.dp),
            colorFilter = ColorFilter.tint(IncodeTheme.colors.iconWarning),
        )
        Text(
            text = stringResource(R.string.onboard_sdk_permission_camera_rationale_title),
            modifier = Modifier.padding(start = 46.dp, top = 28.dp, end = 46.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.title,
        )

        // remember keeps the holder across recompositions. Each callback copies it and replaces
        // one field, so a dialog update keeps the last button coordinates and the reverse. Writing
        // value makes readers such as the loupe recompose.
        val layoutDirections = remember { mutableStateOf(MockDialogLayoutDirections()) }

        // The whole illustration is marked invisible to accessibility services because it is only
        // a picture of a dialog, not a real control.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .semantics { invisibleToUser() }
                .padding(start = 46.dp, top = 42.dp, end = 46.dp, bottom = 16.dp),
        ) {
            // This copy is blurred and stripped of semantics. It is the only one given the
            // coordinate callbacks, so only its layout feeds the shared state.
            MockedPermissionDialog(
                Modifier
                    .blur(4.dp)
                    .clearAndSetSemantics { invisibleToUser() },
                { coordinates ->
                    layoutDirections.value = layoutDirections.value.copy(dialogCoordinates = coordinates)
                },
                { coordinates ->
                    layoutDirections.value = layoutDirections.value.copy(buttonCoordinates = coordinates)
                },
                isMocked = true,
            )
            // Declared after the blurred dialog, so the Box stacks the loupe on top of it.
            MockedPermissionLoupe(layoutDirections)
        }

        Spacer(modifier = Modifier.weight(1f))

        // Accepting the rationale and quitting each send a distinct event, leaving the decision to
        // the caller.
        IncodeButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked) },
            text = stringResource(R.string.onboard_sdk_permission_rationale_confirm),
        )
        TextButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) },
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color.Black,
                disabledContentColor = Color.Black,
            ),
        ) {
            Text(text = stringResource(R.string.onboard_sdk_quit))
        }
    }
}

// Enlarged copy of the mocked dialog, clipped to a circle at the layout's circle coordinates.
@Composable
private fun MockedPermissionLoupe(layoutDirections: MutableState<MockDialogLayoutDirections>) {
    // Until the state is ready nothing is drawn, so no circle at placeholder coordinates appears.
    if (layoutDirections.value.isReady) {
        val modifier = Modifier.graphicsLayer {
            shadowElevation = 8.dp.toPx()
            // The shape lambda reads circleCoordinates when the outline is built. The x and y are
            // the top-left of the bounding square, not the center. For example, x=10, y=20 and
            // radius=30 give a circle inside the square from (10,20) to (70,80).
            shape = GenericShape { _, _ ->
                val circleCoordinates = layoutDirections.value.circleCoordinates
                addArc(
                    Rect(
                        Offset(circleCoordinates.x, circleCoordinates.y),
                        Size(circleCoordinates.radius * 2f, circleCoordinates.radius * 2f),
                    ),
                    0f,
                    360f,
                )
            }
            // Scaling by 1.2 around the layer's default center origin enlarges the content and the
            // circular clip together.
            scaleX = 1.2f
            scaleY = 1.2f
            // Without clip the shape would only cast the shadow and the full dialog would be drawn
            // enlarged.
            clip = true
        }
        // The second copy has no blur and no callbacks, so drawing it never rewrites the
        // coordinates it is clipped by.
        MockedPermissionDialog(modifier, isMocked = true)
    }
}
