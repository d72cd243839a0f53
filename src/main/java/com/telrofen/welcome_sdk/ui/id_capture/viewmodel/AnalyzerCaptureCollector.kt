/*
 * Forwards document analysis events to the ID capture view model, sending orientation changes and
 * capture candidates to their own handlers.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyzerCaptureCollector(
    private val model: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Any other event type, such as an abort event, is dropped here.
        when (value) {
            is DocumentAnalysisEvent.Orientation -> model.handleOrientation(value.isVertical)
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> model.handleAutoCaptureObtained(value)
            else -> {}
        }
    }

}
