package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Closes the help screen; the bottom button is only shown in manual capture mode.
 */
internal class CloseClickUpdate(private val model: IdCaptureViewModel) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        val bottomBtn = if (model.isManualCaptureMode) CaptureUiState.BottomButton.NAVIGATE_BACK else null
        return CaptureUiState.Companion.CloseHelpScreen(state, bottomBtn)
    }
}
