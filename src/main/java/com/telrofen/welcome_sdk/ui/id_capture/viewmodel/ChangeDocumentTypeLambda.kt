/*
 * Holds one document type and works as a state-update function: each call builds a
 * ChangeDocumentType state from the given capture state and that type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class ChangeDocumentTypeLambda(private val documentType: DocumentType) : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(st: CaptureUiState): CaptureUiState = CaptureUiState.ChangeDocumentType(st, documentType)
}
