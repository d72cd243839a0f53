package com.telrofen.welcome_sdk.ui.id_capture.view

// No-op action for the help screen preview.
internal object PreviewHelpScreenSecondAction : () -> Unit {
    override fun invoke() {
    }
}
