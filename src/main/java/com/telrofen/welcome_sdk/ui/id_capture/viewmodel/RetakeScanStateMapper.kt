package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Moves the capture UI back to the Init state in response to a retake tap.
 */
internal object RetakeScanStateMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.Init(state)
}
