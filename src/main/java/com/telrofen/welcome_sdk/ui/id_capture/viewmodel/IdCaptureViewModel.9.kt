package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlinx.coroutines.H_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.filter

internal class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val scope: H_2,
    private val openTokBinder: OpenTokBinder,
    private val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {

    private val frameAnalyzerWrapper = camera.getFrameAnalyser() as FrameAnalyzerWrapper<DocumentAnalysisEvent>
    private val stateFlow = MutableStateFlow(idTypeChange(frameAnalyzerWrapper = frameAnalyzerWrapper, idType = idType))
    val state: StateFlow<CaptureUiState> = stateFlow

    private fun onHelpClicked() {
        updateState { openMenuAction }
    }

    private fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> {
        return d_2.m(camera.getAnalysisEvents(), 1)
            .filter { it !is DocumentAnalysisEvent.IdTypeExtracted || !handleIdTypeExtracted(it) }
    }

    // Applies the settings, analyses one captured frame, then restores the settings and waits
    private suspend fun <R> tweakCameraSettingsAndAnalyseCapture(
        applyCameraSettings: (IncodeCamera<*>) -> Unit,
        analyseCapture: suspend (Bitmap) -> R,
        restoreCameraSettings: ((IncodeCamera<*>) -> Unit)?,
        restoreDelayMillis: Long,
    ): R {
        applyCameraSettings(camera)
        val bitmap = captureBitmap()
        val result = analyseCapture(bitmap)
        if (restoreCameraSettings == null) return result
        restoreCameraSettings(camera)
        delay(restoreDelayMillis)
        return result
    }

    fun onEvent(event: IdCaptureUiEvent) {
        analytics.handleCaptureUiEvent(event)
        when (event) {
            IdCaptureUiEvent.HelpClicked -> onHelpClicked()
            IdCaptureUiEvent.HelpCloseClicked -> onHelpClose()
            IdCaptureUiEvent.HelpScanClicked -> onScanHelpClicked()
            IdCaptureUiEvent.HelpManualScanClicked -> onManualScanHelpClicked()
            IdCaptureUiEvent.ManualCaptureClicked -> switchToManualCapture()
            IdCaptureUiEvent.ContinueClicked -> startCaptureResultProcessing()
            IdCaptureUiEvent.RetakeScanClicked -> onRetakeScan()
            IdCaptureUiEvent.ScanTheBackClicked -> onScanBack()
            IdCaptureUiEvent.ScanTheFrontClicked -> onScanFront()
            IdCaptureUiEvent.RetryClicked -> onRetry()
            is IdCaptureUiEvent.SmallScreenDeviceDetected -> updateState { showSmallScreenScanLayoutAction }
            else -> {}
        }
    }

    private var currentDocumentType: DocumentType = DocumentType.FRONT_ID
    private var lastDocumentType: DocumentType? = null
    private var mismatchCount = 0

    private fun changeDocumentTypeIfNeeded(documentType: DocumentType): Boolean {
        if (currentDocumentType !in listOf(DocumentType.FRONT_ID, DocumentType.PASSPORT)) return false
        if (documentType !in listOf(DocumentType.FRONT_ID, DocumentType.PASSPORT)) {
            mismatchCount = 0
            return false
        }
        if (currentDocumentType != documentType) {
            // The new type must be detected 3 times in a row before the switch
            if (lastDocumentType != documentType) {
                lastDocumentType = documentType
                mismatchCount = 0
            }
            mismatchCount++
            if (mismatchCount >= 3) {
                currentDocumentType = documentType
                updateState { changeDocumentTypeAction(documentType) }
                return true
            }
        } else {
            mismatchCount = 0
        }
        return false
    }

    private fun startAutoCaptureExpirationTimer() {
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            documentAnalyzerEvents(),
            viewModelScope,
            { switchToManualCapture() },
        )
    }

}
