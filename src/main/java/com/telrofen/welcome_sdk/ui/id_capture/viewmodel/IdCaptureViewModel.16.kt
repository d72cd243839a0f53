package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.H_2
import kotlinx.coroutines.P_2
import kotlinx.coroutines.delay

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecording: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder,
    private val scope: H_2
) : ViewModel() {

    internal var localizationReady: Boolean = false
    internal var lowerSpecMultiplier: Boolean = false

    private suspend fun shouldProcessAnalyzerEvents(): Boolean {
        return !captureResultHolder.containsAutoCaptureResult() && !isLocalizationLanguageSet()
    }

    private suspend fun simulateAnalyzingAnimationProgress(animationScope: P_2) {
        var progress = 0f
        while (animationScope.isActive) {
            progress += 0.05f
            updateState { current ->
                current.copy(analyzingDocumentModel = state.value.analyzingDocumentModel?.copy(progress = progress))
            }
            if (progress > 0.6f) {
                // Change the interval delay depending on the ascending linearly of the
                // percentage:
                delay((progress * 2000).toLong() + 1000)
            } else {
                delay(300) // faster
            }
        }
        // Complete the percentage once the job is no longer active:
        updateState { current ->
            current.copy(analyzingDocumentModel = state.value.analyzingDocumentModel?.copy(progress = 1f))
        }
        delay(300)
    }

    private fun applyStates(previous: CaptureUiState, next: CaptureUiState) {
        dispatch(arrayOf(this, previous, next), -1562098177, 1562098181, System.identityHashCode(this))
    }

    private fun clearState() {
        dispatch(arrayOf(this), -349459689, 349459696, System.identityHashCode(this))
    }

    private fun adjustFrameSpec(spec: CaptureUiState.CaptureFrameSpec): CaptureUiState.CaptureFrameSpec {
        val multiplier = if (lowerSpecMultiplier) 0.85f else spec.multiplier
        return spec.copy(multiplier = multiplier)
    }
}
