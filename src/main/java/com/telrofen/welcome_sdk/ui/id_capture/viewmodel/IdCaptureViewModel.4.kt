package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.s0_2

class IdCaptureViewModel : ViewModel() {
    internal var captureFlag: Boolean = false
    private var pendingRetakeCount: Int = 0
    private var retakeJob: s0_2? = null
    internal var isThemeApplied: Boolean = false
    // region Dependencies
    internal lateinit var repository: IdCaptureRepository
    internal lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var screenRecorder: ScreenRecordingInitializer
    internal lateinit var idType: IdScan.IdType
    private lateinit var idScan: IdScan
    // endregion
    private lateinit var uiState: StateFlow<CaptureUiState>

    private fun notifyCaptureChanged() {
        dispatchDecoded(arrayOf<Any?>(this), 236264780, -236264774, System.identityHashCode(this))
    }

    // True while a bottom button, the help dialog or the loader is shown, or the camera preview is hidden.
    private fun isIdleForCapture(): Boolean {
        val value = uiState.value
        return value.bottomButton != null || value.showHelpDialog || !value.showCameraPreview || value.showLoader
    }

    // region Actions
    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            captureResultHolder.clear()
            if (isManualCaptureMode) {
                updateUiStateToManualCapture()
            } else {
                updateUiState { state -> state }
                startAutoCaptureExpirationTimer()
            }
        }
    }
    // endregion
}
