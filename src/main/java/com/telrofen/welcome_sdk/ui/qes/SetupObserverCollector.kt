/*
 * Copies each emitted UI state onto the activity: the screen state, the list's row count and
 * whether each of the two continue buttons is enabled.
 */
package com.telrofen.welcome_sdk.ui.qes

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each emitted QES UI state to the activity's views
 */
internal class SetupObserverCollector(private val activity: QESActivity) : FlowCollector<QESUiState> {
    override suspend fun emit(value: QESUiState) {
        activity.updateViewState(value.qesScreenState)
        // The row count is the number of PDF documents in the state.
        activity.rvAdapter.updateNumberOfDocs(value.pdfDocuments.size)
        activity.binding.continueButton.isEnabled = value.isContinueButtonEnabled
        activity.binding.uploadSection.uploadContinueButton.isEnabled =
            value.isQesUploadContinueBtnEnabled
    }
}
