package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

// Ignores all events raised by the preview.
internal object PreviewEventHandler : (IdCaptureUiEvent) -> Unit {
    override fun invoke(event: IdCaptureUiEvent) {
    }
}
