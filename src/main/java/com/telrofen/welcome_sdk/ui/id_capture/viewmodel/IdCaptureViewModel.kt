package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.View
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
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.H_2
import kotlinx.coroutines.W_2
import kotlinx.coroutines.s0_2

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val initializer: ScreenRecordingInitializer,
    private val type: IdScan.IdType,
    private val scan: IdScan,
    private val handler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val holder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcher: H_2 = W_2.b(),
    private val binder: OpenTokBinder,
    private val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val timeoutHandler: AutoCaptureTimeoutHandler
) : ViewModel() {

    private var streamingStarted = false
    private var recordingActive = false
    private val analyzer = FrameAnalyzerWrapper<DocumentAnalysisEvent>()

    private var recognitionThreshold = 0
    private var captureAttempts = 0
    private var job: s0_2? = null
    private var pendingDocumentType: DocumentType? = null
    private lateinit var documentType: DocumentType


    private val _uiState = MutableStateFlow(CaptureUiState())
    val uiState = _uiState as StateFlow<CaptureUiState>

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        when (throwable) {
            is CancellationException -> Unit

            else -> showError(throwable)
        }
    }

    private fun showError(e: Throwable) {
        viewModelScope.launch {
            updateUiState { state -> e.toErrorState(state, documentType) }
        }
    }

    internal suspend fun switchOrientationIfNeeded(vertical: Boolean, delayAutocapture: Boolean) {
        // The log prefixes are stored encrypted; the helpers write the plain text into slot 0.
        val requestedPrefix = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, requestedPrefix)
        Timber.d(StringBuilder(23).append((requestedPrefix[0] as String).intern()).append(vertical).toString())
        if (_uiState.value.captureFrameSpec.vertical != vertical) {
            val switchingPrefix = arrayOfNulls<Any>(1)
            decryptString("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0), switchingPrefix)
            Timber.d(StringBuilder(27).append((switchingPrefix[0] as String).intern()).append(vertical).toString())
            updateUiState { state ->
                CaptureUiState.Updates.withCaptureFrameSpec(
                    state,
                    CaptureUiState.CaptureFrameSpec.from(documentType, vertical)
                )
            }

            if (delayAutocapture) {
                delay(1500L)
            }
        }
    }

    fun handleHelpClick() {
        viewModelScope.launch {
            updateUiState { state -> state.copy(showHelp = true) }
        }
    }

    fun markRecordingActive() {
        recordingActive = true
    }

    companion object {
        // State of the string cipher, filled by the static initializers below.
        private var cipherBytes: ByteArray? = null
        private var cipherOffset = 0
        private var cipherKey = 0L
        private var cipherChars: CharArray? = null

        init {
            initCipherKeys()
            initCipherTable()
        }
    }
}
