package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

// Switches the UI state to manual photo capture for the current document type
internal object ManualCaptureStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(uiState: CaptureUiState): CaptureUiState {
        return with(CaptureUiState) {
            uiState.TakePhotoManually(
                CaptureUiState.CaptureFrameSpec.from(uiState.captureFrameSpec.documentType, false)
            )
        }
    }
}
