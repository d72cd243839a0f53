/*
 * Turns any capture state into the analyzing-document state for the given document type and side,
 * keeping the previous state as stateToRetain.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.A1_2
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class AnalyzingStateReducer(
    private val documentType: A1_2,
    private val isFrontSide: Boolean,
    private val model: IdCaptureViewModel
) : (CaptureUiState) -> CaptureUiState {
    /**
     * The age-assurance flag is read from the repository on each call, not stored when the reducer
     * is built.
     */
    override fun invoke(state: CaptureUiState) =
        CaptureUiState.AnalyzingDocument(
            stateToRetain = state,
            documentType = documentType,
            isFrontSide = isFrontSide,
            isAgeAssuranceUXEnabled = model.idCaptureRepository.isAgeAssuranceUXEnabled()
        )
}
