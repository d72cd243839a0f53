package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

/**
 * Updates the UI state to show the help screen.
 */
internal fun IdCaptureViewModel.handleHelpClickAction() {
    updateUiState(HelpClickUpdate)
}
