/*
 * Maps any capture state to a PreInit state, in the same way InitCaptureStateMapper builds Init.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class PreInitCaptureStateMapper(private val model: IdCaptureViewModel) : Function1<CaptureUiState, CaptureUiState> {
    public override operator fun invoke(state: CaptureUiState): CaptureUiState {
        // documentType is read from the view model on each call, so a changed type yields a new
        // frame spec. Only vertical carries over from the old spec.
        return CaptureUiState.PreInit(
            state,
            CaptureUiState.CaptureFrameSpec.from(
                model.documentType, state.captureFrameSpec.vertical
            )
        )
    }
}
