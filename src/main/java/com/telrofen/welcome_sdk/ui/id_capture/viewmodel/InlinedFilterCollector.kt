/*
 * Wraps a downstream collector so that only capture candidate events from document analysis reach
 * it, and every other value is dropped. Each emit also updates counters in the companion object,
 * which all instances share.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class InlinedFilterCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val flag21: Int = rotationC
        rotationD = (flag21 + 53) % 128
        // Only capture candidate events are passed downstream.
        if (value is DocumentAnalysisEvent.CaptureCandidateGenerated) {
            val flag22: Int = rotationC + 65
            rotationD = flag22 % 128
            collector.emit(value)
        }
        val flag22x = rotationD
        rotationC = (flag22x + 91) % 128
    }

    companion object {
        /**
         * Shared by every instance and rewritten on each emit call, whether or not the value is
         * passed on.
         */
        private var rotationC: Int
        private var rotationD: Int

        init {
            rotationD = 0
            rotationC = 1
        }
    }
}
