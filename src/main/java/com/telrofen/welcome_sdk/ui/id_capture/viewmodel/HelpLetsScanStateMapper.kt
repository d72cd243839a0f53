package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Moves the capture UI back to the Init state, built from the current state.
 */
internal object HelpLetsScanStateMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.Init(state)
}
