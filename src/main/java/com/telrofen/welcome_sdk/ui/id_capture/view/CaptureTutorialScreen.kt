/*
 * Shows the tutorial step that comes before ID capture, as a Jetpack Compose screen. It picks the
 * title, subtitle and looping Lottie animation from idType: IdType.ID gets the ID assets and any
 * other value gets the passport assets. These are stacked in a scrollable, centered column under a
 * header that takes the nullable back callback. The only way forward is the button, which sends
 * InitIdCaptureUiEvent.ContinueFromTutorial through onEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

@Composable
fun CaptureTutorialScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBackClick: (() -> Unit)?,
    idType: IdType,
) {
    // Only IdType.ID selects the ID strings, so every other IdType value shows the passport
    // subtitle.
    val subtitle = if (idType == IdType.ID) {
        stringResource(R.string.onboard_sdk_id_capture_tutorial_subtitle)
    } else {
        stringResource(R.string.onboard_sdk_id_capture_intro_subtitle_passport)
    }

    // This text becomes the whole column's contentDescription below, so screen readers announce
    // this voice-over text for the screen.
    val uiTextFront = stringResource(R.string.onboard_sdk_tutorial_front_voice_over)

    // The scroll state is remembered so that the scroll position survives recomposition.
    val scrollState = rememberScrollState()

    // Lottie animation state
    val compositionSpec = rememberLottieComposition(LottieCompositionSpec.RawRes(
        if (idType == IdType.ID) {
            R.raw.onboard_sdk_id_capture_tutorial_id
        } else {
            R.raw.onboard_sdk_id_capture_tutorial_passport
        }
    ))
    // The composition loads from the raw resource and stays null until parsing finishes.
    val composition by compositionSpec
    // Integer.MAX_VALUE iterations makes the tutorial animation keep looping for as long as the
    // screen is shown.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = Integer.MAX_VALUE
    )

    // Modifier order matters here: safeDrawingPadding comes before background, so the neutral
    // color fills only the area inside the system insets, and the scrolling happens inside that
    // padded area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .background(IncodeTheme.colors.neutral)
            .verticalScroll(scrollState)
            .semantics { contentDescription = uiTextFront },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Top header
        IncodeModuleHeader(onBackClick = onBackClick)

        // Flexible spacer
        Spacer(modifier = Modifier.weight(1f))

        //Title of tutorial
        val title =
            if (idType == IdType.ID) {
                // This uses the same ID-or-passport split as the subtitle and the animation
                // resource.
                stringResource(R.string.onboard_sdk_id_capture_tutorial_title)
            } else {
                stringResource(R.string.onboard_sdk_id_capture_intro_title_passport)
            }

        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.title
        )

        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.subtitle
        )

        // Flexible spacer
        Spacer(modifier = Modifier.weight(1f))

        // Tutorial animation
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Progress is passed as a lambda, so the state is read when LottieAnimation draws
            // rather than in this composable. Each animation frame then does not recompose the
            // whole screen.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
        }

        // Flexible spacer
        Spacer(modifier = Modifier.weight(1f))

        // The inner column keeps the hint and the button together as one centered block. The
        // button's empty semantics block with mergeDescendants set makes assistive tools treat it
        // as a single node.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hint text
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_tutorial_hint),
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.hint
            )

            // This fixed 38 dp gap keeps the hint apart from the button whatever the screen
            // height.
            Spacer(modifier = Modifier.height(38.dp))

            // Continue button
            IncodeButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics(mergeDescendants = true) {},
                onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
                text = stringResource(R.string.onboard_sdk_id_capture_lets_scan)
            )
        }

        // The spacer below the button has a weight of 0.4, smaller than the others, so less of the
        // leftover space goes under the button block.
        Spacer(modifier = Modifier.weight(0.4f))

        IncodeFooter()

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun PreviewCaptureIntroScreen() {
    // The preview shows only the ID variant, with no-op callbacks and a non-null back handler.
    CaptureTutorialScreen(
        onEvent = {},
        onBackClick = {},
        idType = IdType.ID
    )
}
