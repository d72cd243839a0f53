package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.H_2
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.s0_2

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecorder: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActions: ActivityActionsHandler,
    private val captureResultHolder: CaptureResultHolder,
    private val recognitionContext: H_2
) : ViewModel() {

    private var localizationFlag = false
    private var pendingJob: s0_2? = null

    private suspend fun proceedWithNextSideCapture() {
        localizationFlag = false
        captureResultHolder.clear()
        restartCapture()
    }

    // Collects capture candidates from the document analyzer on the recognition dispatcher.
    private fun processAnalyzerCaptures() {
        viewModelScope.launch(recognitionContext) {
            d_2.k(documentAnalyzerEvents.filter { it is DocumentAnalysisEvent.CaptureCandidateGenerated })
                .collect { event ->
                    handleCaptureCandidate(event as DocumentAnalysisEvent.CaptureCandidateGenerated)
                }
        }
    }
}
