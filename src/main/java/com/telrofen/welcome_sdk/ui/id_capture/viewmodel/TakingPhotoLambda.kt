/*
 * State-update function that carries a queue value; each call builds a TakingPhoto state from the
 * current state and that value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class TakingPhotoLambda(private val queue: Int) : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(st: CaptureUiState): CaptureUiState = CaptureUiState.TakingPhoto(st, queue)
}
