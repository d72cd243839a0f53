/*
 * Reports each bounds-detected event to the view model's analytics, then calls u0_2.e with the
 * collector scope's coroutine context. Two companion counters, shared by all instances and kept in
 * 0..127, advance on every call, and their parity chooses the integer argument.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.u0_2

internal class FirstClassificationCollector(
    private val model: IdCaptureViewModel,
    private val scope: CoroutineScope
) : FlowCollector<DocumentAnalysisEvent.BoundsDetected> {

    override suspend fun emit(value: DocumentAnalysisEvent.BoundsDetected) {
        flagIndex = (flagCounter + 79) % 128
        val step = flagIndex + 25
        flagCounter = step % 128
        // From flagCounter 0: flagIndex becomes 79, step 104, flagCounter 104; 104 is even, so the
        // else branch passes 1.
        if (step % 2 != 0) {
            model.analytics.sendCaptureFrameDetected(value)
            u0_2.e(scope.coroutineContext, null, 0, null)
        } else {
            model.analytics.sendCaptureFrameDetected(value)
            u0_2.e(scope.coroutineContext, null, 1, null)
        }
        val next = flagCounter + 61
        flagIndex = next % 128
        if (next % 2 == 0) {
            94 / 0
        }
        flagIndex = (flagCounter + 103) % 128
    }

    private companion object {
        private var flagCounter = 0
        private var flagIndex = 1
    }
}
