/*
 * Click handler that sends IdCaptureUiEvent.HelpCloseClicked to the supplied onEvent callback
 * through sendHelpClose.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class CaptureScreenContentHelpClose(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val i = getCameraFacing + 85
        cameraFacing = i % 128
        val i1 = i % 2
        sendHelpClose()
        // getCameraFacing only ever holds even values, so i is odd and this throw is not reached;
        // the event has already been sent by this point.
        if (i1 == 0) {
            throw NullPointerException()
        }
        cameraFacing = (getCameraFacing + 43) % 128
    }

    fun sendHelpClose() {
        getCameraFacing = (cameraFacing + 77) % 128
        onEvent(IdCaptureUiEvent.HelpCloseClicked)
        getCameraFacing = (cameraFacing + 41) % 128
    }

    companion object {
        private var cameraFacing: Int = 1
        private var getCameraFacing: Int = 0
    }
}
