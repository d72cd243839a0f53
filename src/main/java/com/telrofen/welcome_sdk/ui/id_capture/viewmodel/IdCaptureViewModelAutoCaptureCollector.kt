package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureViewModelAutoCaptureCollector<T>(private val downstream: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>) :
    FlowCollector<DocumentAnalysisEvent> {
    // Every upstream event is expected to be a capture candidate; anything else fails the cast.
    override suspend fun emit(value: DocumentAnalysisEvent) {
        downstream.emit(value as DocumentAnalysisEvent.CaptureCandidateGenerated)
    }
}
