/*
 * Singleton state-update function with no fields that turns any capture state into a
 * TakingPhotoFlash state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object TakingPhotoFlashLambda : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(st: CaptureUiState): CaptureUiState = CaptureUiState.TakingPhotoFlash(st)
}
