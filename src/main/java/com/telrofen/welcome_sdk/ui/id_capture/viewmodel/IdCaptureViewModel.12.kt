package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.Gravity
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.documentType
import kotlinx.coroutines.H_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val captureResultHolder: CaptureResultHolder,
    private val scope: H_2,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {

    private var pendingJob: Job? = null
    private var wrongSideCount = 0

    private lateinit var documentType: DocumentType

    private suspend fun handleAutoCaptureObtained(event: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val logPrefix = arrayOfNulls<Any>(1)
        decodeString(null, intArrayOf(), true, logPrefix)
        Timber.d((logPrefix[0] as String).intern() + event)
        if (!isExpectedDocumentType(event.captureInfo.documentType)) {
            return
        }
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        captureResultHolder.updateAutoCaptureResultConditionally(event)
        wrongSideCount = 0
        isUnexpectedDocument(event.captureInfo.documentType)
        applyCaptureResult(event.captureInfo.isVertical == true, false)
        val logMessage = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, logMessage)
        Timber.d((logMessage[0] as String).intern())

        val betterCaptureJob = viewModelScope.launch(scope) { lookForBetterCapture(event) }
        // Counts down before the captured result is taken.
        for (countdown in 3 downTo 1) {
            updateCaptureState { CaptureUiState.Countdown(it, countdown) }
            delay(500L)
        }
        updateCaptureState { CaptureUiState.CountdownFinished(it) }
        delay(200L)
        betterCaptureJob.cancelAndJoin()

        val autoCaptureResult = captureResultHolder.getAutoCaptureResult()
        val resultPrefix = arrayOfNulls<Any>(1)
        decodeStringShifted("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), resultPrefix)
        Timber.d((resultPrefix[0] as String).intern() + autoCaptureResult)

        completeAutoCapture()
    }

    private fun warnAboutWrongIdSideIfNeeded(documentType: DocumentType): Boolean {
        if (isWrongSide(documentType).not()) wrongSideCount = 0 else wrongSideCount++

        // The warning is shown after three consecutive wrong-side detections.
        if (wrongSideCount == 3) {
            val documentTypeName = this.documentType.name
            val logPrefix = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), false, logPrefix)
            Timber.d((logPrefix[0] as String).intern() + documentTypeName)
            updateCaptureState {
                if (this.documentType == DocumentType.FRONT_ID) {
                    CaptureUiState.ErrorWrongIdSideFront(it)
                } else {
                    CaptureUiState.ErrorWrongIdSideBack(it)
                }
            }
            wrongSideCount = 0
            return true
        }
        return false
    }

    private fun processIdTypeExtracted(event: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        val idTypePrefix = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, idTypePrefix)
        val sidePrefix = arrayOfNulls<Any>(1)
        decodeStringShifted("", 1 - Gravity.getAbsoluteGravity(0, 0), sidePrefix)
        Timber.d(
            (idTypePrefix[0] as String).intern() + event.idType +
                (sidePrefix[0] as String).intern() + event.side
        )

        // Both checks always run.
        val wrongSideWarned = warnAboutWrongIdSideIfNeeded(documentType = event.documentType)
        val unexpectedDocument = isUnexpectedDocument(event.documentType)
        return wrongSideWarned || unexpectedDocument
    }
}
