package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flags an extracted ID type as found, holds the flag for 1.5 s if it was accepted, then clears it.
 */
internal class IdTypeExtractedCollector(
    private val found: Ref.BooleanRef,
    private val model: IdCaptureViewModel,
) : FlowCollector<DocumentAnalysisEvent.IdTypeExtracted> {
    override suspend fun emit(value: DocumentAnalysisEvent.IdTypeExtracted) {
        found.element = model.handleIdTypeExtractedEvent(value)
        if (found.element) {
            delay(1500)
        }
        found.element = false
    }
}
