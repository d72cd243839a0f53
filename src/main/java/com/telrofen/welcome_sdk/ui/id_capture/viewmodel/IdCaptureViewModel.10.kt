package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraSelector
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
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.s0_2
import timber.log.Timber

// View model of the document ID capture screen: it holds the injected dependencies,
// sets up the initial capture state, starts the back camera and launches the
// coroutines that run on startup.
internal class IdCaptureViewModel(

    /**
     * Repository used by the capture flow.
     */
    private val idCaptureRepository: IdCaptureRepository,

    /**
     * Incode camera instance
     */
    val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,

    private val screenRecordingInitializer: ScreenRecordingInitializer,

    /**
     * Selected type of ID to capture.
     */
    private val selectedIdType: IdScan.IdType,

    /**
     * Welcome SDK ID scan module to get configuration flags.
     */
    private val idScan: IdScan,

    /**
     * Handler for activity actions, such as closing the screen.
     */
    private val activityActionsHandler: ActivityActionsHandler,

    private val audioPermissionHandler: AudioPermissionHandler,

    private val analytics: IdCaptureAnalytics,

    private val captureResultHolder: CaptureResultHolder,

    private val dispatcherIo: CoroutineDispatcher,

    val openTokBinder: OpenTokBinder,

    val frameLogger: IdCaptureFrameLogger,

    private val talkBackUtil: TalkBackUtil,

    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,

    ) : ViewModel() {

    var documentType =
        if (selectedIdType == IdScan.IdType.PASSPORT) {
            DocumentType.PASSPORT
        } else when(idScan.getScanStep()) {
            IdScan.ScanStep.FRONT, IdScan.ScanStep.BOTH -> DocumentType.FRONT_ID
            else -> DocumentType.BACK_ID
        }

    var isCapturing = false
    private var job: s0_2? = null

    private val _uiState = MutableStateFlow(
        CaptureUiState.ScreenState.Loading(
            CaptureUiState(),
            CaptureUiState.CaptureFrameSpec.from(
                documentType,
                false
            )
        )
    )

    val uiState = _uiState
    private var counter = 0

    val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent> = incodeCamera.frameAnalyzerWrapper

    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->

        Timber.e(throwable)

    }

    init {
        incodeCamera.startCamera(
            IncodeCamera.Config(
                IncodeCameraSelector(IncodeCameraSelector.Facing.BACK)
            )
        )

        // Logs the selected document type
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", 1 - KeyEvent.normalizeMetaState(0), decoded)
        Timber.d((decoded[0] as String).intern() + documentType)

        viewModelScope.launch {
            try {
                idCaptureRepository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (exception: Exception) {
                idCaptureRepository.reportTerminalError(exception = exception)
                activityActionsHandler.getCloseScreenAction().invoke()
            }
        }
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            // In test mode a dummy result is published after a short delay and the screen is closed
            viewModelScope.launch {
                delay(2000)

                idCaptureRepository.publishDummyResult()

                activityActionsHandler.getCloseScreenAction().invoke()
            }
        } else {
            startScreenRecording()
            // Indirect call to another member of this view model
            dispatch(arrayOf<Any?>(this), -349459689, 349459696, System.identityHashCode(this))
            cacheConfigurationFlags()
            startCapture()
        }

    }

    companion object
}
