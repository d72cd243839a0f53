/*
 * Shows the capture screen content from one fixed CaptureUiState by wrapping it in a state flow
 * that never emits again, with events dropped.
 */
@file:JvmName("CaptureScreenPreviewKt")

package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
private fun PreviewCaptureScreen(state: CaptureUiState) {
    PreviewCaptureScreenWithState(state)
}

@Composable
private fun PreviewCaptureScreenWithState(state: CaptureUiState) {
    // The flow is not remembered, so each recomposition builds a new one; the final View is made
    // from the composition's context.
    CaptureScreenContent(
        MutableStateFlow(state).collectAsState(),
        // Events are ignored here.
        { _: IdCaptureUiEvent -> },
        View(LocalContext.current)
    )
}
