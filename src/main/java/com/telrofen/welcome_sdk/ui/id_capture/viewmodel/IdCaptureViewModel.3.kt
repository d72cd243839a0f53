package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.H_2
import kotlinx.coroutines.s0_2

/**
 * Analyzer and camera are both typed on DocumentAnalysisEvent, so they must be paired on the same
 * event type.
 */
internal class IdCaptureViewModel(
    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val talkBackUtil : TalkBackUtil,
) : ViewModel() {
    companion object {
        // Counters stepped by the class's scrambled control flow
        private var branchCounter = 0
        private var branchCounterAlt = 0
    }

    private val dispatcherIo: H_2
    private val idScan: IdScan
    private val selectedIdType: IdScan.IdType
    private val openTokBinder: OpenTokBinder
    private var documentType: DocumentType
    /**
     * Reading this before it is first assigned throws UninitializedPropertyAccessException, unlike
     * documentType, which must hold a value from construction.
     */
    private lateinit var pendingDocumentType : DocumentType
    private val frameLogger: IdCaptureFrameLogger
    /**
     * Starts false, so capture is not in manual mode until changed.
     */
    private var isManualCaptureMode = false
    /**
     * Lateinit: touching it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var closeButtonJob : s0_2
    private val idCaptureRepository: IdCaptureRepository
    private var shouldUseCondenseLayout = false
}
