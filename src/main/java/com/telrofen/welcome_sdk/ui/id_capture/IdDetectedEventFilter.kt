/*
 * Wraps a flow collector so only not-aligned and bounds-detected document analysis events reach
 * it, dropping everything else.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only [DocumentAnalysisEvent.NotAligned] and [DocumentAnalysisEvent.BoundsDetected]
 * events on to the downstream collector.
 */
class IdDetectedEventFilter<T> (
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws for any non-null value that isn't a DocumentAnalysisEvent; null passes
        // the cast but is dropped.
        if ((value as DocumentAnalysisEvent?) is DocumentAnalysisEvent.NotAligned ||
            value is DocumentAnalysisEvent.BoundsDetected) {
            collector.emit(value)
        }
    }
}
