package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Keeps collecting the camera's capture candidates after an auto capture was obtained,
 * comparing each of them with the candidate that was already generated.
 */
internal suspend fun IdCaptureViewModel.collectBetterCapture(generated: DocumentAnalysisEvent.CaptureCandidateGenerated) {
    d_2.k(incodeCamera.analysisEvents
        .filter { it is DocumentAnalysisEvent.CaptureCandidateGenerated }
        .map { it as DocumentAnalysisEvent.CaptureCandidateGenerated })
        .collect(CandidateCollector(generated, this))
}

/**
 * Remembers a candidate of the same kind that is better than the one already generated.
 */
private class CandidateCollector(
    private val generated: DocumentAnalysisEvent.CaptureCandidateGenerated,
    private val model: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        if (value.isBetterCandidate(generated) && generated.candidate.kind == value.candidate.kind) {
            model.lastBetterCaptureCandidate = value
        }
    }
}
