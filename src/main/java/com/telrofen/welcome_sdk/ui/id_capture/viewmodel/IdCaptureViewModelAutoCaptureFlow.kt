/*
 * Narrows a flow of document analysis events to capture candidates by collecting the upstream flow
 * through a collector that casts each event before passing it downstream.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureViewModelAutoCaptureFlow(private val upstream: Flow<DocumentAnalysisEvent>) :
    Flow<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>) {
        // Each collect call starts a new upstream collection, so the flow stays cold.
        upstream.collect(IdCaptureViewModelAutoCaptureCollector<DocumentAnalysisEvent>(collector))
    }
}
