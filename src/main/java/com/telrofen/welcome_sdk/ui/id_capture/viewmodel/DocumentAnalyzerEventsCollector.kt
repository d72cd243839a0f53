/*
 * Wraps a downstream collector so that each upstream value is checked against the view model at
 * the moment it is emitted.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards analyzer events downstream only while the view model accepts them.
 */
class DocumentAnalyzerEventsCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: IdCaptureViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val documentAnalysisEvent = value as DocumentAnalysisEvent
        // A value refused here is dropped, not buffered, so events that arrive while processing is
        // off never reach the downstream collector later.
        if (model.shouldProcessAnalyzerEvents()) {
            collector.emit(value)
        }
    }
}
