/*
 * A handler for InitIdCaptureUiEvent that drops every event, for places that need this callback
 * type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import kotlin.jvm.functions.Function1

internal object PreviewDocumentSelectionLambda1 : Function1<InitIdCaptureUiEvent, Unit> {
    override fun invoke(it: InitIdCaptureUiEvent) {
        // Events are ignored in the preview.
    }
}
