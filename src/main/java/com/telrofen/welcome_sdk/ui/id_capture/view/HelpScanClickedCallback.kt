/*
 * A zero-argument click handler that sends a fixed HelpScanClicked event to the supplied event
 * sink on each call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class HelpScanClickedCallback(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent(IdCaptureUiEvent.HelpScanClicked)
    }
}
