package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector<T> (
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    // Only capture candidates and orientation changes are passed downstream.
    override suspend fun emit(value: T) {
        when (value) {
            is DocumentAnalysisEvent.CaptureCandidateGenerated,
            is DocumentAnalysisEvent.Orientation -> downstream.emit(value)
        }
    }

}
