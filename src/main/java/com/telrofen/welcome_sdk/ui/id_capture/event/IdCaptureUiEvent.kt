package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * UI events for ID Capture screen.
 */
sealed interface IdCaptureUiEvent {
    /** Retake scan button clicked */
    object RetakeScanClicked : IdCaptureUiEvent

    /** Retry button clicked */
    object RetryClicked : IdCaptureUiEvent

    /** Scan the front button clicked */
    object ScanTheFrontClicked : IdCaptureUiEvent

    /** Scan the back of the ID button clicked */
    object ScanTheBackClicked : IdCaptureUiEvent

    /** Help button clicked */
    object HelpClicked : IdCaptureUiEvent

    /** Help close button clicked */
    object HelpCloseClicked : IdCaptureUiEvent

    /** Help scan button clicked */
    object HelpScanClicked : IdCaptureUiEvent

    /** Help manual scan button clicked */
    object HelpManualScanClicked : IdCaptureUiEvent

    /** Manual capture button clicked */
    object ManualCaptureClicked : IdCaptureUiEvent

    /** User clicked Continue */
    object ContinueClicked : IdCaptureUiEvent

    /** Small screen device detected */
    object SmallScreenDeviceDetected : IdCaptureUiEvent
}
