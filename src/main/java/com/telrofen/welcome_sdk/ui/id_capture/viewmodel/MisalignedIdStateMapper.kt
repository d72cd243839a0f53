/*
 * Turns any capture UI state into the misaligned-ID error state, passing the given state into
 * ErrorMisalignedId.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object MisalignedIdStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(input: CaptureUiState): CaptureUiState = CaptureUiState.ErrorMisalignedId(input)
}
