package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Moves the capture UI into the manual (tap to capture) state, keeping the
 * current capture frame spec.
 */
internal object ManualCaptureStateMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.TakePhotoManually(
        state,
        state.captureFrameSpec,
        false,
    )
}
