package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector<T> (
    private val downstream: FlowCollector<T>,
    private val fillFrame: Ref.BooleanRef? = null,
    private val viewModel: IdCaptureViewModel? = null
) : FlowCollector<T> {

    // Only capture candidates and orientation changes are passed downstream; with the flag and the
    // view model given, only abort events, and only while the flag is unset and the view model
    // accepts analyzer events.
    override suspend fun emit(value: T) {
        if (viewModel != null && fillFrame != null) {
            val event = value as DocumentAnalysisEvent
            if (!fillFrame.element
                && event is DocumentAnalysisEvent.AnalysisAbortEvent
                && viewModel.shouldProcessAnalyzerEvents()
            ) {
                downstream.emit(value)
            }
            return
        }
        when (value) {
            is DocumentAnalysisEvent.CaptureCandidateGenerated,
            is DocumentAnalysisEvent.Orientation -> downstream.emit(value)
        }
    }

}
