package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [DocumentAnalysisEvent.IdTypeExtracted] events, and only while the
 * view model still processes analyzer events.
 */
class IdTypeCollector<T>(
    private val downstream: FlowCollector<T>,
    private val model: IdCaptureViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as? DocumentAnalysisEvent.IdTypeExtracted ?: return
        if (model.shouldProcessAnalyzerEvents()) {
            downstream.emit(@Suppress("UNCHECKED_CAST") (event as T))
        }
    }
}
