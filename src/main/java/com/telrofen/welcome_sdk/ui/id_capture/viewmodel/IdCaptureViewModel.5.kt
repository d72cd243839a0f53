package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.H_2
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.s0_2

/**
 * Orchestrates the ID capture flow: processing of the document image,
 * interaction with UI, and processing of the resulting [IdScanResult].
 */
class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val defaultContext: H_2,
    private val openTokBinder: OpenTokBinder,
) : ViewModel() {

    private val captureResultHolder = CaptureResultHolder()
    private val frameAnalyzerWrapper = FrameAnalyzerWrapper()

    private lateinit var documentType: DocumentType
    private lateinit var frameLogger: IdCaptureFrameLogger

    private lateinit var dispatcherIo: s0_2

    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, t ->
            logGlobalException(t)
        }

    fun startDocumentUpload() {
        viewModelScope.launch(exceptionHandler + defaultContext) {
            // For a manual capture, the captured frame is analyzed to get its own result.
            val manualCaptureBitmap = captureResultHolder.getCaptureRequired()
            if (captureResultHolder.isManualCapture()) {
                captureResultHolder.setManualCaptureResult(
                    frameAnalyzerWrapper.getFrameAnalyzer()
                        ?.processBitmap(manualCaptureBitmap)
                )
            }
            val isManualCaptureResultNotValid =
                captureResultHolder.run { isManualCapture() && getManualCaptureResult() !is DocumentAnalysisEvent.CaptureCandidateGenerated }
            val documentBitmap = captureResultHolder.getCaptureRequired(isNeedRotate = true)
            val showRetakeButton = isManualCaptureResultNotValid
            val exportedFrame = documentBitmap.asImageBitmap()
            showAnalyzingState(
                showRetakeButton,
                exportedFrame,
                captureResultHolder.getAutoCaptureResult()?.captureInfo?.isVertical() == true
            )
            frameLogger.addFrameLogAndSendConditionally(
                type = documentType,
                captureInfo = requireNotNull(captureResultHolder.captureInfo()) { "" },
                documentEvent = requireNotNull(captureResultHolder.finalEvent()) { "" },
                needSubmit = true
            )

            // The upload uses the frame as captured, not the rotated one shown to the user.
            val idScanResultDeferred =
                async(dispatcherIo) { documentUploadResult(manualCaptureBitmap) }
            simulateAnalyzingAnimationProgress(idScanResultDeferred)
            val idScanResult = idScanResultDeferred.await()
            processIdScanResult(idScanResult)
        }
    }

    private suspend fun documentUploadResult(documentBitmap: Bitmap) =
        captureResultHolder.uploadDocument(documentBitmap)

}
