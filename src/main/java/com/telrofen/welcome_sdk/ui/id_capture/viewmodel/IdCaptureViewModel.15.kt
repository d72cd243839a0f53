package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

// The view model's capture flow: side-mismatch checks, the upload
// result handling and the state updates that follow a captured document.
class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val idScan: IdScan,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecorder: ScreenRecordingInitializer,
    private val activityActions: ActivityActionsHandler,
) : ViewModel() {

    private val captureState = MutableStateFlow(CaptureUiState())

    private var documentType = DocumentType.FRONT_ID
    private var paused = false

    private lateinit var analytics: IdCaptureAnalytics
    private lateinit var frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>
    private val idType: IdScan.IdType = idScan.idType

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "ID Capture exception")
        updateState { it.copy(isCriticalErrorVisible = true) }
    }

    // Runs through the shared dispatcher with this instance, the candidate and the continuation.
    private suspend fun onCaptureCandidateGenerated(candidate: DocumentAnalysisEvent.CaptureCandidateGenerated): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatch(
                arrayOf<Any?>(this, candidate, continuation),
                -933564221,
                933564229,
                System.identityHashCode(this)
            )
        }

    private fun isSideMismatch(detectedCaptureSide: DocumentType): Boolean {

        val shownAsFrontBackCheck =
            (idScan.isEnabledBackShownAsFrontCheck() && documentType == DocumentType.FRONT_ID)
                    && detectedCaptureSide == DocumentType.BACK_ID

        val shownAsBackFrontCheck =
            (idScan.isEnabledFrontShownAsBackCheck() && documentType == DocumentType.BACK_ID)
                    && detectedCaptureSide == DocumentType.FRONT_ID

        if (shownAsFrontBackCheck || shownAsBackFrontCheck) {
            return true
        }

        return false
    }

    private fun completeAndCloseScreen() {
        repository.completeIdCapture()
        activityActions.closeScreenAction()
    }

    private fun isSideAllowed(detectedCaptureSide: DocumentType): Boolean {

        val isFrontAllowed = idScan
            .isEnabledBackShownAsFrontCheck() && documentType == DocumentType.FRONT_ID
                && (detectedCaptureSide == DocumentType.BACK_ID || detectedCaptureSide == DocumentType.NONE)

        val isBackAllowed = idScan.isEnabledFrontShownAsBackCheck()
                && documentType == DocumentType.BACK_ID &&
                (detectedCaptureSide == DocumentType.FRONT_ID || detectedCaptureSide == DocumentType.NONE)

        return (isFrontAllowed || isBackAllowed) == false
    }

    private fun onManualCapture() {
        updateState { it.copy(isCaptureRequested = true) }
        val os = arrayOfNulls<Any>(1)
        decryptString("", -KeyEvent.getModifierMetaStateMask().toByte(), os)
        Timber.d((os[0] as String).intern() + documentType)
        viewModelScope.launch(exceptionHandler) {
            manualCapture()
        }
    }

    private fun onUploadResult(result: IdScanResult, captureSide: Side?) {
        val os = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, os)
        Timber.d((os[0] as String).intern() + documentType)

        frameAnalyzer.setOnFrameCallback(null)
        analytics.sendUploadComplete(documentType)
        val isIdComplete = result.actualIdType.isSingleSided || result.skipBackIdCapture || documentType == DocumentType.BACK_ID
        val shouldScanBackId = idScan
            .scanStep == IdScan.ScanStep.BOTH && Side.BACK != null
        when {
            !isIdComplete && shouldScanBackId -> updateState {
                CaptureUiState.SuccessfullyProcessedScanBack(it).copy(
                    captureFrameSpec = adjustMultiplier(it.captureFrameSpec)
                )
            }
            documentType == DocumentType.FRONT_ID && Side.BACK == null -> updateState {
                CaptureUiState.SuccessfullyProcessedScanFront(it).copy(
                    captureFrameSpec = adjustMultiplier(it.captureFrameSpec),
                    isAgeAssuranceUXEnabled = repository.isAgeAssuranceUXEnabled()
                )
            }
            else -> updateState {
                CaptureUiState.SuccessfullyProcessedContinue(it).copy(
                    captureFrameSpec = adjustMultiplier(it.captureFrameSpec),
                    isAgeAssuranceUXEnabled = repository.isAgeAssuranceUXEnabled()
                )
            }
        }
    }

    private fun updateState(function: (CaptureUiState) -> CaptureUiState) {
        val before = captureState.value
        captureState.update { function(it) }
        onStateUpdated(before, captureState.value)
    }

    private fun onStateUpdated(before: CaptureUiState, after: CaptureUiState) {
        frameAnalyzer.pauseImageProcessing(isProcessingPaused())
        analytics.trackUIStateUpdateIfNeeded(before, after)
    }
}
