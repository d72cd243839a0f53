/*
 * Renders each AESUiState emission onto the activity: its screen state, the document count for the
 * list adapter, and the enabled flags of both continue buttons.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class UiStateRenderer(private val activity: AESActivity) : FlowCollector<AESUiState> {

    override suspend fun emit(value: AESUiState) {
        val state = value

        with(activity) {
            updateViewState(state.aesScreenState)

            // The adapter gets only the document count, not the documents themselves.
            rvAdapter.updatedNumberOfDocs(state.pdfDocuments.size)
            binding.btnContinue.isEnabled = state.isContinueButtonEnabled
            binding.aesUploadLayout.btnUploadContinue.isEnabled = state.isAesUploadContinueBtnEnabled
        }
    }
}
