package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("unused")
class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {

    private var job: Job? = null

    private var documentType: DocumentType? = null

    private fun handleScanIdFrontClick() {
        viewModelScope.launch {
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
    }

    private fun switchToManualCapture() {
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

        viewModelScope.launch {
            if (!isManualCaptureMode) {
                isManualCaptureMode = true
                analytics.storeEventValue(
                    when (documentType) {
                        DocumentType.BACK_ID -> Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
                        else -> Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
                    }
                )
                val idType = when (documentType) {
                    DocumentType.PASSPORT -> IdScan.IdType.PASSPORT
                    else -> IdScan.IdType.ID
                }
                analytics.sendSwitchToManualEvent(documentType, idScan.idCategory, idType)
            }
            updateUiStateToManualCapture()
        }
    }

}
