/*
 * Flow of analyzer events whose delivery is gated by the view model: collecting it collects the
 * upstream flow through a DocumentAnalyzerEventsCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalyzerEventsFilter(
    private val upstream: Flow<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each collect call wraps its own downstream collector, and the upstream flow is collected
        // only when this flow is.
        upstream.collect(
            DocumentAnalyzerEventsCollector(
                collector,
                model
            )
        )
    }
}
