package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Passes on only abort events, and only while the flag is unset and the view model accepts analyzer events.
internal class FilteredCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fillFrame: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val event = value as DocumentAnalysisEvent
        if (!fillFrame.element
            && event is DocumentAnalysisEvent.AnalysisAbortEvent
            && viewModel.shouldProcessAnalyzerEvents()
        ) {
            downstream.emit(value)
        }
    }
}
