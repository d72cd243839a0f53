/*
 * Turns camera document-analysis abort events into error states for the ID capture screen. Each
 * event is first recorded in the view model's analytics and frame logger. Its subtype then picks a
 * transform, which is passed to updateUiState and wraps the previous state in a Factory error
 * state. A boolean ref shared with the creator supplies the fill-the-frame flag, and emit clears
 * it after use.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kept as file-level vals so one function instance serves every event of its kind.
 */
private val blurUpdate: (CaptureUiState) -> CaptureUiState = { state ->
    CaptureUiState.Factory.ErrorBlur(state)
}

private val glareUpdate: (CaptureUiState) -> CaptureUiState = { state ->
    CaptureUiState.Factory.ErrorGlare(state)
}

private val notAlignedUpdate: (CaptureUiState) -> CaptureUiState = { state ->
    CaptureUiState.Factory.ErrorNotAligned(state)
}

private val tooDarkUpdate: (CaptureUiState) -> CaptureUiState = { state ->
    CaptureUiState.Factory.ErrorTooDark(state)
}

// Logs each abort event, shows the matching hint and then holds the collector for 1.5 s.
internal class AnalyzerEventCollector(
    private val viewModel: IdCaptureViewModel,
    private val fillFrame: Ref.BooleanRef
) : FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent.AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(value.description)
        viewModel.frameLogger.addFrameLogAndSendConditionally(
            viewModel.documentType,
            value.captureInfo,
            value,
            false
        )
        // Abort events of other subtypes change no state but are still logged and still paused on.
        when {
            value is DocumentAnalysisEvent.Blur ->
                viewModel.updateUiState(blurUpdate)

            value is DocumentAnalysisEvent.Glare ->
                viewModel.updateUiState(glareUpdate)

            value is DocumentAnalysisEvent.NotAligned ->
                viewModel.updateUiState(notAlignedUpdate)

            value is DocumentAnalysisEvent.TooDark ->
                viewModel.updateUiState(tooDarkUpdate)

            value is DocumentAnalysisEvent.NoDocumentDetected -> {
                viewModel.updateUiState { previous ->
                    CaptureUiState.Factory.ErrorFillTheFrame(
                        previous,
                        fillFrame.element
                    )
                }
                // Later NoDocumentDetected events read false until the creator sets the ref again.
                fillFrame.element = false
            }
        }
        // Because emit suspends here, the next event is not handled until this pause ends.
        delay(1500L)
    }
}
