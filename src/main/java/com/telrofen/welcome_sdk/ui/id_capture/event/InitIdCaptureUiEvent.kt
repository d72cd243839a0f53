package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * UI events for init ID capture phase.
 */
internal sealed interface InitIdCaptureUiEvent {
    /** User clicked Continue from tutorial screen */
    object ContinueFromTutorial : InitIdCaptureUiEvent

    /** Camera permission was granted by user */
    object PermissionGranted : InitIdCaptureUiEvent

    /**
     * Document type selection.
     */
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent {
        /** User selected passport document type */
        object PassportSelected : DocumentSelectionUiEventInit()

        /** User selected identity card document type */
        object IdentityCardSelected : DocumentSelectionUiEventInit()
    }
}
