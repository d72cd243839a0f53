package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.functions.Function0

internal object PreviewDocumentSelectionLambda2 : Function0<Unit> {
    override fun invoke() {
        // No action in the preview.
    }
}
