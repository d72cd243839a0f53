/*
 * Wraps a downstream collector, forwarding values through a type check and silently dropping the
 * rest.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [DocumentAnalysisEvent.BoundsDetected] events to [collector]. */
class BoundsDetectedCollector<T>(private val collector: FlowCollector<T>) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Checked at runtime whatever T is; other values are never forwarded.
        if (value is DocumentAnalysisEvent.BoundsDetected) {
            collector.emit(value)
        }
    }
}
