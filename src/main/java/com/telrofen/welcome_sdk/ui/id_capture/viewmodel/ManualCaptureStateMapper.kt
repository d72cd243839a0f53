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

    // Switches the UI state to manual photo capture for the current document type
    fun forDocumentType(uiState: CaptureUiState): CaptureUiState {
        return with(CaptureUiState) {
            uiState.TakePhotoManually(
                CaptureUiState.CaptureFrameSpec.from(uiState.captureFrameSpec.documentType, false)
            )
        }
    }
}
