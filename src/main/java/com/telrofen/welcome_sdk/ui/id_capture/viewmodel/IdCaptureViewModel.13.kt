package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.H_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.s0_2

class IdCaptureViewModel : ViewModel() {

    internal lateinit var incodeCamera: IncodeCamera<DocumentAnalysisEvent>
    internal var localizationFlag = false
    private var recordingJob: s0_2? = null
    internal lateinit var idCaptureRepository: IdCaptureRepository
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    internal lateinit var idType: IdScan.IdType
    private lateinit var idScan: IdScan
    private lateinit var recognitionContext: H_2

    // Waits for the camera to leave its pending state, then either sets up recording and
    // streaming or reports the camera error as terminal.
    private fun handleStreamingAndRecordingAndProceed() {
        viewModelScope.launch(recognitionContext) {
            val state = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
            when (state) {
                is IncodeCameraState.Initialized -> {
                    setupRecordingAndStreaming(state)
                }
                is IncodeCameraState.Error -> idCaptureRepository.reportTerminalError(state.exception)
                else -> Unit
            }
        }
        onboardingIntroCounter = (themeConfigCounter + 109) % 128
    }

    companion object {
        @JvmField
        internal var onboardingIntroCounter = 0

        @JvmField
        internal var themeConfigCounter = 0
    }
}
