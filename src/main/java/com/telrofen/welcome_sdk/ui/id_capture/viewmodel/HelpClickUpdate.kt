/*
 * Stateless update function, passed to updateUiState on a help click, that derives the help-screen
 * state from the current state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Shows the help screen.
 */
internal object HelpClickUpdate : (CaptureUiState) -> CaptureUiState {
    /**
     * The help state is built from the incoming state rather than from a fixed default.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState =
        CaptureUiState.Companion.HelpScreen(state)
}
