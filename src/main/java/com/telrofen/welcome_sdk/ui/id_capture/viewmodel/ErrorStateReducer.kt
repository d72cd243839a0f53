/*
 * Turns the current capture state into an error state that keeps the prior state, presents the
 * throwable as a presentable error, and may shrink the capture frame.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError

internal class ErrorStateReducer(private val error: Throwable, private val model: IdCaptureViewModel) :
    (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) =
        CaptureUiState.ErrorThereWasAProblem(
            stateToRetain = state,
            presentableError = when (error) {
                // A throwable that is already presentable is used unchanged; any other is
                // converted through values.from.
                !is IdCapturePresentableError -> IdCapturePresentableError.values.from(error)
                else -> error
            },
            captureFrameSpec = state.captureFrameSpec.copy(
                multiplier = when {
                    // In condensed layout the frame multiplier becomes 0.85; otherwise the current
                    // multiplier is kept.
                    model.shouldUseCondenseLayout -> 0.85f
                    else -> state.captureFrameSpec.multiplier
                }
            )
        )
}
