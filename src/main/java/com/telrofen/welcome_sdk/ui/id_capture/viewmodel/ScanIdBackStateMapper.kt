package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Moves the capture UI into the "show the back of your ID" guidance state.
 */
internal object ScanIdBackStateMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.ShowTheBackOfYourId(state)
}
