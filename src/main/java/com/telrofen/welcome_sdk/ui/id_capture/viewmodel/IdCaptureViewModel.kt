/*
 * Runs the document capture screen of an identity scan. It starts the back camera when
 * constructed, reads analyzer events, and turns detections into an auto capture with a countdown,
 * a manual capture after a timeout, wrong-side warnings, and an upload with a simulated progress
 * bar. Capture results live in captureResultHolder, which the capture, retake, upload and
 * next-side steps read or clear. Screen state sits in MutableStateFlows changed through
 * updateUiState and updateState, and updateState also pauses or resumes frame analysis. Recording
 * and streaming setup waits for the camera to initialize, and the companion object holds the
 * shared counters and reflection-backed string helpers used for log text.
 */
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
import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.filter
import android.graphics.Color
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import androidx.compose.ui.graphics.asImageBitmap
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.async
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import kotlinx.coroutines.Job
import com.telrofen.welcome_sdk.data.Event
import android.view.KeyEvent
import com.telrofen.camera.IncodeCameraSelector
import kotlinx.coroutines.CoroutineDispatcher
import android.view.Gravity
import com.telrofen.welcome_sdk.ui.id_capture.documentType
import kotlinx.coroutines.cancelAndJoin
import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.first
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.withContext
import com.telrofen.camera.commons.utils.Side
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.P_2
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import android.text.TextUtils
import androidx.compose.ui.graphics.A1_2
import com.telrofen.recogkitandroid.ImageProcessingKit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart


/**
 * captureResultHolder defaults to a new holder for each view model, so capture results are only
 * shared with other code when one is passed in. The camera is typed to document analysis events,
 * and every analyzer flow and the frameAnalyzerWrapper cast below rely on that.
 */
class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcher: H_2 = W_2.b(),
    private val openTokBinder: OpenTokBinder,
    private val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler
) : ViewModel() {


    private var streamingStarted = false
    /**
     * Only markRecordingActive sets this flag, and nothing in this class sets it back to false.
     */
    private var recordingActive = false

    private var recognitionThreshold = 0
    private var captureAttempts = 0
    private var job: s0_2? = null
    private var pendingDocumentType: DocumentType? = null
    /**
     * The side being captured. It starts as NONE and becomes BACK_ID or FRONT_ID in the scan-side
     * handlers. Logging, error states, analytics, the side checks and the injection test all read
     * it.
     */
    private var documentType: DocumentType = DocumentType.NONE


    /**
     * Exposed as uiState. updateUiState and isIdleForCapture work on this flow, which is separate
     * from the captureState flow that updateState changes.
     */
    private val _uiState = MutableStateFlow(CaptureUiState())
    val uiState = _uiState as StateFlow<CaptureUiState>

    /**
     * Used by startDocumentUpload and onManualCapture. Cancellation is ignored, so leaving the
     * screen mid-coroutine produces no error state. Every other throwable becomes an error state
     * through showError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        when (throwable) {
            is CancellationException -> Unit

            else -> showError(throwable)
        }
    }

    private fun showError(e: Throwable) {
        // The state change runs in a new viewModelScope coroutine, and toErrorState gets the
        // documentType read when that coroutine runs.
        viewModelScope.launch {
            updateUiState { state -> e.toErrorState(state, documentType) }
        }
    }

    /**
     * Always logs the requested orientation. It only rebuilds the frame spec for the current
     * documentType when the orientation differs from the current spec. With delayAutocapture the
     * caller then stays suspended for 1.5 s. Example: vertical=true on a horizontal frame switches
     * and may wait, while vertical=true on a vertical frame only logs.
     */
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

    /**
     * Sets showHelp in the uiState flow. The HelpClicked event goes to onHelpClicked instead,
     * which changes captureState, so the two help paths write to different flows.
     */
    fun handleHelpClick() {
        viewModelScope.launch {
            updateUiState { state -> state.copy(showHelp = true) }
        }
    }

    fun markRecordingActive() {
        recordingActive = true
    }



    /**
     * Property initializers and init blocks run in the order they are written, so this runs before
     * the init block below. The generic argument is not checked at runtime: the cast only fails
     * when the analyser is not a FrameAnalyzerWrapper at all.
     */
    private val frameAnalyzerWrapper = camera.getFrameAnalyser() as FrameAnalyzerWrapper<DocumentAnalysisEvent>
    /**
     * The initial value is built from frameAnalyzerWrapper, which is why this field must stay
     * declared after it.
     */
    private val stateFlow = MutableStateFlow(idTypeChange(frameAnalyzerWrapper = frameAnalyzerWrapper, idType = idType))
    val state: StateFlow<CaptureUiState> = stateFlow

    private fun onHelpClicked() {
        // Goes through updateState, so opening the menu also re-evaluates whether image processing
        // is paused.
        updateState { openMenuAction }
    }

    /**
     * Each call builds a new flow over the camera events. IdTypeExtracted events for which
     * handleIdTypeExtracted returns true are dropped, and all other events pass. The filter runs
     * once per collector, so with several active collectors the same IdTypeExtracted event is
     * handled several times.
     */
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
        // Without a restore step the result is returned at once and restoreDelayMillis has no
        // effect.
        if (restoreCameraSettings == null) return result
        restoreCameraSettings(camera)
        // The restore and the wait happen only after analyseCapture has returned normally.
        delay(restoreDelayMillis)
        return result
    }

    fun onEvent(event: IdCaptureUiEvent) {
        // Every event reaches analytics before dispatch, including events that fall into the empty
        // else branch. SmallScreenDeviceDetected is matched by type, while the others are compared
        // as single instances.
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

    /**
     * Tracks switching between an ID front and a passport. currentDocumentType starts as FRONT_ID,
     * lastDocumentType is the candidate type being counted, and mismatchCount holds its
     * consecutive hits.
     */
    private var currentDocumentType: DocumentType = DocumentType.FRONT_ID
    private var lastDocumentType: DocumentType? = null
    private var mismatchCount = 0

    /**
     * Returns true only on the call that performs a switch. Example from FRONT_ID: PASSPORT,
     * PASSPORT, PASSPORT switches on the third call. PASSPORT, FRONT_ID, PASSPORT resets the count
     * at FRONT_ID, so the last call only counts 1. A detected BACK_ID or NONE resets the count.
     * Once the current type is neither FRONT_ID nor PASSPORT, no switch is considered.
     */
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
        // Hands a fresh analyzer event flow and the view model scope to the timeout handler, whose
        // expiry callback switches to manual capture. It is started after camera setup and again
        // on a retake in auto mode.
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            documentAnalyzerEvents(),
            viewModelScope,
            { switchToManualCapture() },
        )
    }


    internal var captureFlag: Boolean = false
    private var activeJob: s0_2? = null

    private fun processAnalyzerEvents() {
        val firstRun = Ref.BooleanRef()
        firstRun.element = true
        // Both watchers are children of this coroutine, so cancelling the view model scope also
        // stops the event collection. The collector only records that at least one event arrived.
        viewModelScope.launch(dispatcher) {
            val eventReceived = Ref.BooleanRef()
            launch {
                documentAnalyzerEvents().collect {
                    eventReceived.element = true
                }
            }
            // Gives the analyzer time to report before the second watcher starts
            delay(1500L)
            launch {
                if (firstRun.element && !eventReceived.element) {
                    firstRun.element = false
                }
            }
        }
        guardCounter = (guardSeed + 39) % 128
    }

    /**
     * Once switchToManualCapture sets this, nothing here clears it, so every later retake goes
     * back to manual capture.
     */
    private var isManualCaptureMode = false
    private lateinit var closeButtonJob : s0_2
    private var shouldUseCondenseLayout = false
    private var pendingRetakeCount: Int = 0
    private var retakeJob: s0_2? = null
    internal var isThemeApplied: Boolean = false
    private fun notifyCaptureChanged() {
        dispatchDecoded(arrayOf<Any?>(this), 236264780, -236264774, System.identityHashCode(this))
    }

    // True while a bottom button, the help dialog or the loader is shown, or the camera preview is hidden.
    private fun isIdleForCapture(): Boolean {
        val value = uiState.value
        // Reads uiState rather than captureState, so changes made through updateState do not
        // affect this check.
        return value.bottomButton != null || value.showHelpDialog || !value.showCameraPreview || value.showLoader
    }

    // region Actions
    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            // The previous result is dropped first, so the next upload or auto capture starts from
            // an empty holder.
            captureResultHolder.clear()
            if (isManualCaptureMode) {
                updateUiStateToManualCapture()
            } else {
                // The state passes through unchanged in auto mode; what changes is that the
                // expiration timer starts again.
                updateUiState { state -> state }
                startAutoCaptureExpirationTimer()
            }
        }
    }
    // endregion
    fun startDocumentUpload() {
        // Runs with exceptionHandler, so any failure below, including the requireNotNull checks
        // and a failed upload awaited at the end, ends in an error state. The manual result has to
        // be stored before the validity check reads it, so the first steps must keep this order.
        viewModelScope.launch(exceptionHandler + dispatcher) {
            // For a manual capture, the captured frame is analyzed to get its own result.
            val manualCaptureBitmap = captureResultHolder.getCaptureRequired()
            if (captureResultHolder.isManualCapture()) {
                captureResultHolder.setManualCaptureResult(
                    frameAnalyzerWrapper.getFrameAnalyzer()
                        ?.processBitmap(manualCaptureBitmap)
                )
            }
            // Example: a manual capture whose analysis returned null, or any event other than
            // CaptureCandidateGenerated, is invalid and shows the retake button. An auto capture
            // always counts as valid here.
            val isManualCaptureResultNotValid =
                captureResultHolder.run { isManualCapture() && getManualCaptureResult() !is DocumentAnalysisEvent.CaptureCandidateGenerated }
            val documentBitmap = captureResultHolder.getCaptureRequired(isNeedRotate = true)
            val showRetakeButton = isManualCaptureResultNotValid
            val exportedFrame = documentBitmap.asImageBitmap()
            // canSwipe is true only when an auto result exists and reports vertical. A missing
            // auto result or missing captureInfo gives false.
            showAnalyzingState(
                showRetakeButton,
                exportedFrame,
                captureResultHolder.getAutoCaptureResult()?.captureInfo?.isVertical() == true
            )
            // Each requireNotNull throws IllegalArgumentException when the holder has no capture
            // info or no final event. The exception handler then turns that into an error state
            // before any upload starts.
            frameLogger.addFrameLogAndSendConditionally(
                type = documentType,
                captureInfo = requireNotNull(captureResultHolder.captureInfo()) { "" },
                documentEvent = requireNotNull(captureResultHolder.finalEvent()) { "" },
                needSubmit = true
            )

            // The upload uses the frame as captured, not the rotated one shown to the user.
            val idScanResultDeferred =
                async(dispatcher) { documentUploadResult(manualCaptureBitmap) }
            // Suspends until the upload is no longer active. The await below then returns the
            // finished result at once or rethrows the upload's failure.
            simulateAnalyzingAnimationProgress(idScanResultDeferred)
            val idScanResult = idScanResultDeferred.await()
            processIdScanResult(idScanResult)
        }
    }

    private suspend fun documentUploadResult(documentBitmap: Bitmap) =
        captureResultHolder.uploadDocument(documentBitmap)

    private fun handleScanIdBackClick() {
        viewModelScope.launch {
            // documentType changes before the instruction and the restart, so both use BACK_ID.
            // The 1.5 s pause comes between the new instruction and the capture restart.
            documentType = DocumentType.BACK_ID
            updateUiState {
                it.copy(instruction = getUiStateInstruction(screenState = IdScanScreen.SCAN_ID_BACK))
            }
            delay(1500)
            proceedWithNextSideCapture()
        }
    }



    var flagLocalization = false

    // Job of the pending analytics event for the first classification
    private var firstClassificationJob: Job? = null

    private var flagThemeConfig: Int = 0

    private var documentTypeCurrent: DocumentType? = null

    /**
     * Returns false unless stream audio is enabled and at least one of screen recording or the
     * stream binder is enabled. The first two checks group together because && binds tighter than
     * ||.
     */
    private fun shouldRecordAudio(): Boolean {
        flowParity = (flowCounter + 25) % 128
        if (!screenRecordingInitializer.isEnabled() && !openTokBinder.isEnabled() || !idScan.isStreamAudioEnabled()) {
            return false
        }
        flowParity = (flowCounter + 81) % 128
        val step = flowParity + 1
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    private fun handleHelpLetsScanClick() {
        flagLocalization = false
        // resumeCapture runs right away, while the help flag is cleared in a launched coroutine
        // that runs after this method returns.
        resumeCapture()
        viewModelScope.launch {
            updateUiState { state -> state.copy(isHelpVisible = false) }
        }
        val step = flowParity + 89
        flowCounter = step % 128
        if (step % 2 == 0) {
            val crash = 18 / 0
        }
    }

    private fun requestCapture() {
        val step = flowCounter + 39
        flowParity = step % 128
        if (step % 2 != 0) {
            startCapture()
            val crash = 75 / 0
        } else {
            startCapture()
        }
    }

    private fun handleCloseClick() {
        viewModelScope.launch {
            // Only raises the close-dialog flag in uiState; nothing is stopped or closed here.
            updateUiState { state -> state.copy(isCloseDialogVisible = true) }
        }
        val step = flowCounter + 17
        flowParity = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun stopAutoCapture() {
        val step = flowCounter + 25
        flowParity = step % 128
        if (step % 2 != 0) {
            autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
            showManualCapture()
            throw NullPointerException()
        }
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        showManualCapture()
    }

    private fun dispatchCaptureAction() {
        dispatch(arrayOf(this), -1438084584, 1438084589, System.identityHashCode(this))
    }

    private fun updateUiStateToManualCapture() {
        val step = flowCounter + 75
        flowParity = step % 128
        if (step % 2 != 0) {
            updateUiState { state -> state.copy(isManualCapture = true) }
            val crash = 77 / 0
        } else {
            updateUiState { state -> state.copy(isManualCapture = true) }
        }
    }

    private fun dispatchStateAction() {
        dispatch(arrayOf(this), 2090827793, -2090827793, System.identityHashCode(this))
    }

    private fun handleScanIdFrontClick() {
        // Unlike the back-side path, there is no instruction change or delay here; capture
        // restarts at once for FRONT_ID.
        viewModelScope.launch {
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
    }

    private fun switchToManualCapture() {
        // Timers are cancelled synchronously, before the coroutine is launched, on every call.
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

        viewModelScope.launch {
            // Analytics are sent only on the first switch; later calls only re-apply the manual UI
            // state. Example: a BACK_ID switch stores SWITCH_TO_MANUAL_CAPTURE_BACK_ID and reports
            // IdType.ID. A PASSPORT switch stores the FRONT_ID event and reports IdType.PASSPORT.
            if (!isManualCaptureMode) {
                isManualCaptureMode = true
                analytics.storeEventValue(
                    when (documentType) {
                        DocumentType.BACK_ID -> Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
                        else -> Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
                    }
                )
                // This local hides the constructor's idType and is derived only from the current
                // documentType.
                val idType = when (documentType) {
                    DocumentType.PASSPORT -> IdScan.IdType.PASSPORT
                    else -> IdScan.IdType.ID
                }
                analytics.sendSwitchToManualEvent(documentType, idScan.idCategory, idType)
            }
            updateUiStateToManualCapture()
        }
    }

    var isCapturing = false
    private var counter = 0

    init {
        // Construction starts the back camera and the safety check at once, before either the
        // test-mode path or the normal path runs.
        camera.startCamera(
            IncodeCamera.Config(
                IncodeCameraSelector(IncodeCameraSelector.Facing.BACK)
            )
        )

        // Logs the selected document type
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", 1 - KeyEvent.normalizeMetaState(0), decoded)
        Timber.d((decoded[0] as String).intern() + documentType)

        // The safety check runs alongside the setup below, so capture may already be running when
        // a failure reports the terminal error and closes the screen.
        viewModelScope.launch {
            try {
                repository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (exception: Exception) {
                repository.reportTerminalError(exception = exception)
                activityActionsHandler.getCloseScreenAction().invoke()
            }
        }
        if (repository.shouldPublishDummyResultInTestMode()) {
            // In test mode a dummy result is published after a short delay and the screen is closed
            viewModelScope.launch {
                // In test mode nothing else starts: no recording, no capture, only the dummy
                // result after 2 s, followed by the close action.
                delay(2000)

                repository.publishDummyResult()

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



    private var localizationFlag = false
    private var pendingJob: s0_2? = null

    /**
     * Resets the localization flag and the holder, then restarts capture. Both callers set
     * documentType before calling it.
     */
    private suspend fun proceedWithNextSideCapture() {
        localizationFlag = false
        captureResultHolder.clear()
        restartCapture()
    }

    // Collects capture candidates from the document analyzer on the recognition dispatcher.
    private fun processAnalyzerCaptures() {
        viewModelScope.launch(dispatcher) {
            // Only CaptureCandidateGenerated events pass the filter, so the cast in the collector
            // cannot fail.
            d_2.k(documentAnalyzerEvents.filter { it is DocumentAnalysisEvent.CaptureCandidateGenerated })
                .collect { event ->
                    handleCaptureCandidate(event as DocumentAnalysisEvent.CaptureCandidateGenerated)
                }
        }
    }
    /**
     * Consecutive wrong-side detections. It is reset by an accepted auto capture and after each
     * warning is shown.
     */
    private var wrongSideCount = 0

    /**
     * Events for an unexpected document type return early without touching the timers. For an
     * accepted event, the timers stop and the holder may take the event. A search for a better
     * capture then runs during a 3-2-1 countdown: three 500 ms steps plus 200 ms, about 1.7 s in
     * all.
     */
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
        // isVertical == true maps a null orientation to horizontal.
        applyCaptureResult(event.captureInfo.isVertical == true, false)
        val logMessage = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, logMessage)
        Timber.d((logMessage[0] as String).intern())

        // Launched on the view model scope, so it keeps running while this function counts down.
        val betterCaptureJob = viewModelScope.launch(dispatcher) { lookForBetterCapture(event) }
        // Counts down before the captured result is taken.
        for (countdown in 3 downTo 1) {
            updateCaptureState { CaptureUiState.Countdown(it, countdown) }
            delay(500L)
        }
        updateCaptureState { CaptureUiState.CountdownFinished(it) }
        delay(200L)
        // Waits for lookForBetterCapture to finish, so it can no longer replace the holder's
        // result once that result is read below.
        betterCaptureJob.cancelAndJoin()

        val autoCaptureResult = captureResultHolder.getAutoCaptureResult()
        val resultPrefix = arrayOfNulls<Any>(1)
        decodeStringShifted("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), resultPrefix)
        Timber.d((resultPrefix[0] as String).intern() + autoCaptureResult)

        completeAutoCapture()
    }

    /**
     * Returns true only on the call that shows the warning. Example: three wrong-side detections
     * in a row show ErrorWrongIdSideFront while capturing FRONT_ID, or the back variant for any
     * other side, and reset the count. A right-side detection in between restarts counting at
     * zero.
     */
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
    private var recordingJob: s0_2? = null
    // Waits for the camera to leave its pending state, then either sets up recording and
    // streaming or reports the camera error as terminal.
    private fun handleStreamingAndRecordingAndProceed() {
        viewModelScope.launch(dispatcher) {
            // first() suspends until the camera reaches Initialized or Error and skips any other
            // states before that.
            val state = camera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
            when (state) {
                is IncodeCameraState.Initialized -> {
                    setupRecordingAndStreaming(state)
                }
                is IncodeCameraState.Error -> repository.reportTerminalError(state.exception)
                else -> Unit
            }
        }
        onboardingIntroCounter = (themeConfigCounter + 109) % 128
    }

    // Asks for the microphone if needed, starts screen recording and the OpenTok stream,
    // then shows the camera and starts the auto capture timer.
    private suspend fun setupRecordingAndStreaming(initializedState: IncodeCameraState.Initialized) {
        withContext(W_2.c()) {
            // Permission is requested only when audio is wanted and not yet granted. The
            // permission state is then awaited until it settles on GRANTED or DENIED.
            if (shouldEnableAudioWhileStreamingOrRecording() && !audioPermissionHandler.isGranted()) {
                audioPermissionHandler.requestPermission()
                val audioPermissionState = audioPermissionHandler.state
                    .filter { it == AudioPermissionState.GRANTED || it == AudioPermissionState.DENIED }
                    .first()
                // A denial is reported and closes the screen only when recording is mandatory.
                // When recording is optional, setup carries on.
                if (audioPermissionState == AudioPermissionState.DENIED && repository.isRecordingMandatory) {
                    repository.reportTerminalError(MicrophonePermissionDeniedException())
                    activityActionsHandler.closeScreenAction.invoke()
                }
            }

            // Waits past INITIALIZING for the recorder's first settled state. ERROR is reported as
            // a denied permission.
            val screenRecordingInitState = screenRecordingInitializer(idScan.isStreamAudioEnabled)
                .first { it != ScreenRecordingInitializer.ScreenRecordingInitState.INITIALIZING }

            if (screenRecordingInitState == ScreenRecordingInitializer.ScreenRecordingInitState.ERROR) {
                repository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction.invoke()
            } else {
                // The session start runs on the view model's dispatcher. Only a result other than
                // ERROR wires camera frames into the stream.
                val openTokSessionInitResult = withContext(dispatcher) {
                    openTokBinder.onScreenStarted(idScan.incodeSessionId)
                }

                if (openTokSessionInitResult != OpenTokBinder.OpenTokSessionInitResult.ERROR) {
                    val cameraFrameProvider = CameraXVideoCapture(
                        incodeCameraState = initializedState,
                        frameAnalyzerConfig = camera.config.analyzerFormat
                    )
                    openTokBinder.setCameraFrameProvider(
                        frameProvider = cameraFrameProvider,
                        streamAudioEnabled = idScan.isStreamAudioEnabled
                    )
                    // From here on, every analysed frame is also forwarded to the stream's frame
                    // provider. onUploadResult detaches it by setting null, and
                    // performInjectionDetection detaches it temporarily.
                    frameAnalyzerWrapper.setOnFrameCallback { frame -> cameraFrameProvider.onFrame(frame) }
                }
            }

            // With TalkBack on, the camera is shown with the shutter disabled, and the voice
            // prompt gets 2 s before the regular update below runs.
            if (talkBackUtil.isEnabled) {
                updateUiState { state ->
                    state.copy(
                        screenState = ScreenState.START_CAMERA,
                        isLoading = false,
                        isWarningVisible = false,
                        isShutterButtonEnabled = false,
                        cameraState = if (state.cameraState is CameraState.Initializing)
                            CameraState.Open(
                                incodeCameraState = (state.cameraState as CameraState.Initializing).incodeCameraState
                            ) else state.cameraState
                    )
                }
                talkBackUtil.speak(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                delay(2_000L)
            }
            // Permission screens are kept as they are; any other screen becomes START_CAMERA. An
            // Initializing camera state becomes Open with the same incodeCameraState, and other
            // camera states are left unchanged.
            updateUiState { state ->
                state.copy(
                    screenState = when (state.screenState) {
                        ScreenState.PERMISSION_ALERT -> ScreenState.PERMISSION_ALERT
                        ScreenState.CAMERA_PERMISSION_SETTINGS -> ScreenState.CAMERA_PERMISSION_SETTINGS
                        else -> ScreenState.START_CAMERA
                    },
                    cameraState = if (state.cameraState is CameraState.Initializing) {
                        CameraState.Open(
                            incodeCameraState = (state.cameraState as CameraState.Initializing).incodeCameraState
                        )
                    } else {
                        state.cameraState
                    }
                )
            }
            // The expiry timer starts only once the camera is shown, so the timeout counts from
            // that point.
            startAutoCaptureExpirationTimer()

            sendAnalyticsEventForFirstClassification()
        }
    }


    /**
     * Backs updateState. Each change made there also pauses or resumes image processing and is
     * reported to analytics.
     */
    private val captureState = MutableStateFlow(CaptureUiState())

    private var paused = false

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

    /**
     * True when FRONT_ID is being captured, the back-shown-as-front check is on and BACK_ID was
     * detected, or the reverse with the front-shown-as-back check. A NONE detection never counts
     * as a mismatch.
     */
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
        // The capture is marked complete before the screen closes.
        repository.completeIdCapture()
        activityActionsHandler.closeScreenAction()
    }

    /**
     * Unlike isSideMismatch, a NONE detection also counts against the side, and the result is
     * negated. Example: capturing FRONT_ID with the back-as-front check on, BACK_ID or NONE
     * returns false and FRONT_ID returns true. With both checks off, every detection returns true.
     */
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
        // The request flag goes through updateState before the capture launches, which also
        // re-evaluates the processing pause. Failures in manualCapture reach exceptionHandler.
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

        // Frame forwarding to the stream stops as soon as the upload finishes, before the next
        // screen is chosen.
        frameAnalyzerWrapper.setOnFrameCallback(null)
        analytics.sendUploadComplete(documentType)
        // Complete for single-sided IDs, when the back capture is skipped, or once the back side
        // was captured. Example: the front of a two-sided ID with scanStep BOTH leads to
        // SuccessfullyProcessedScanBack; the same upload on the back side leads to the continue
        // state.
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
        // The value is read before and after the update so that onStateUpdated can compare the
        // two.
        val before = captureState.value
        captureState.update { function(it) }
        onStateUpdated(before, captureState.value)
    }

    private fun onStateUpdated(before: CaptureUiState, after: CaptureUiState) {
        // After every captureState change, isProcessingPaused decides whether frame analysis is
        // paused or resumed; analytics then receives both states.
        frameAnalyzerWrapper.pauseImageProcessing(isProcessingPaused())
        analytics.trackUIStateUpdateIfNeeded(before, after)
    }


    internal var localizationReady: Boolean = false
    internal var lowerSpecMultiplier: Boolean = false

    private suspend fun shouldProcessAnalyzerEvents(): Boolean {
        // True only while the holder has no auto-capture result and no localization language is
        // set.
        return !captureResultHolder.containsAutoCaptureResult() && !isLocalizationLanguageSet()
    }

    /**
     * Example: progress rises by 0.05 per step with 300 ms waits until it passes 0.6. After that
     * each wait is progress times 2000 plus 1000 ms, so 2.3 s at 0.65 and 2.8 s at 0.9. The
     * progress is written only when analyzingDocumentModel is present.
     */
    private suspend fun simulateAnalyzingAnimationProgress(animationScope: P_2) {
        var progress = 0f
        while (animationScope.isActive) {
            progress += 0.05f
            updateState { current ->
                current.copy(analyzingDocumentModel = current.analyzingDocumentModel?.copy(progress = progress))
            }
            if (progress > 0.6f) {
                // Change the interval delay depending on the ascending linearly of the
                // percentage:
                delay((progress * 2000).toLong() + 1000)
            } else {
                delay(300) // faster
            }
        }
        // Complete the percentage once the job is no longer active:
        updateState { current ->
            current.copy(analyzingDocumentModel = current.analyzingDocumentModel?.copy(progress = 1f))
        }
        // Keeps the full bar visible for 300 ms before the caller continues with the result.
        delay(300)
    }

    private fun applyStates(previous: CaptureUiState, next: CaptureUiState) {
        dispatch(arrayOf(this, previous, next), -1562098177, 1562098181, System.identityHashCode(this))
    }

    private fun clearState() {
        // Passes the same constants as the indirect call in the init block.
        dispatch(arrayOf(this), -349459689, 349459696, System.identityHashCode(this))
    }

    private fun adjustFrameSpec(spec: CaptureUiState.CaptureFrameSpec): CaptureUiState.CaptureFrameSpec {
        // With lowerSpecMultiplier set, the multiplier becomes 0.85 whatever the spec held (for
        // example 1.0 becomes 0.85); otherwise it is kept.
        val multiplier = if (lowerSpecMultiplier) 0.85f else spec.multiplier
        return spec.copy(multiplier = multiplier)
    }


    private var scopeJob: s0_2? = null

    private var recognitionThresholdValue = 0

    /**
     * Result codes:
     * -1 no test was run, 0 zoom test passed, -2 zoom test failed, -3 zoom test threw,
     * 1 exposure test passed, 2 luminance ratio below threshold, 3 exposure test threw.
     */
    private suspend fun performInjectionDetection(): Int {
        // With the test disabled the result is 0, the same code a passed zoom test returns.
        if (!repository.isIdealEnvironmentTestEnabled()) return 0

        val originalOnFrameCallback = frameAnalyzerWrapper.onFrameCallback
        // The frame callback stays detached while zoom and exposure are changed and is put back
        // once both tests have run.
        frameAnalyzerWrapper.onFrameCallback = null

        var result = -1
        try {
            // The zoom test captures at maximum zoom, analyses that frame, sends it to the
            // repository and resets zoom to 1. It yields 0 when isZoomTestSuccessful accepts the
            // analysis and -2 otherwise. Without zoom support the result stays -1.
            if (camera.isZoomSupported) {
                awaitWithDelay(
                    { it.zoomRatio = it.maxZoomRatio },
                    { nextImage ->
                        val analysisResult = frameAnalyzerWrapper.frameAnalyzer!!.processBitmap(nextImage)
                        val source = if (documentType == DocumentType.BACK_ID) {
                            ZoomFrameSource.BACK
                        } else {
                            ZoomFrameSource.FRONT
                        }
                        repository.sendZoomedFrameIfNeeded(source, nextImage)
                        result = if (isZoomTestSuccessful(analysisResult)) 0 else -2
                    },
                    { it.zoomRatio = 1f },
                    repository.getZoomOperationDelayMs()
                )
            }
        } catch (e: Exception) {
            val message = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), true, message)
            Timber.d((message[0] as String).intern())
            result = -3
        }

        try {
            // A passed zoom test skips the exposure test
            if (result != 0 && camera.isExposureCompensationSupported) {
                // The starting compensation is saved for the second step to restore. The first
                // step passes no restore lambda, so compensation stays at maximum until the
                // minimum is set.
                val initialExposureCompensation = camera.exposureCompensation
                val maxLuminance =
                    awaitWithDelay(
                        { it.exposureCompensation = it.maxExposureCompensation },
                        { bitmap -> getCenterBrightnessLevel(bitmap) },
                        delayMs = repository.getExposureOperationDelayMs()
                    )

                val minLuminance =
                    awaitWithDelay(
                        { it.exposureCompensation = it.minExposureCompensation },
                        { bitmap -> getCenterBrightnessLevel(bitmap) },
                        { it.exposureCompensation = initialExposureCompensation },
                        repository.getExposureOperationDelayMs()
                    )

                // Example: a maximum of 120 against a minimum of 100 gives 1.2, below 1.4, so the
                // result is 2. A maximum of 160 gives 1.6, so the result is 1.
                result = if (maxLuminance / minLuminance < DETECTED_INJECTION_CGI_LUMINANCE_THRESHOLD) 2 else 1
            }
        } catch (e: Exception) {
            val message = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), false, message)
            Timber.d((message[0] as String).intern())
            result = 3
        }

        frameAnalyzerWrapper.onFrameCallback = originalOnFrameCallback
        // The signal is sent for -2, -3, 2 and 3. Example: a zoom test that threw (-3) followed by
        // an exposure test with ratio 1.6 ends as 1, so no signal is sent.
        if (result != -1 && result != 0 && result != 1) {
            repository.sendUnsafeEnvironmentSignal()
        }
        return result
    }

    fun init() {
        // Kept apart from construction: it allows recording and writes the id type and both
        // country codes into the repository's state. onCleared prohibits recording again.
        screenRecordingInitializer.allowRecording()
        repository.uiState.update {
            it.copy(
                captureDocumentSpecs = CaptureDocumentSpecs(
                    idType = idType,
                    backCountryCode = idScan.countryCodeBack,
                    frontCountryCode = idScan.countryCodeFront,
                ),
            )
        }
    }

    /** non-interactible events */
    private fun collectAnalysisEvents(
        onDocumentCandidate: suspend (DocumentAnalysisEvent.CaptureCandidateGenerated) -> Unit,
        onDocumentFocus: suspend (DocumentAnalysisEvent.DocumentInFocus) -> Unit,
    ) {
        // Reads repository.screenEvents, not the camera flow, and launchIn keeps the collection
        // running until the scope ends. Out-of-focus also turns the torch off. Stopped resets the
        // frame only for an internal stop. A candidate first adjusts the frame spec, then shows
        // the analysing state with reset true, then calls onDocumentCandidate.
        repository.screenEvents.onEach { event ->
            Timber.d("DocumentAnalysis: ${event::class.simpleName}")
            when (event) {
                is DocumentAnalysisEvent.DocumentOutOfFocus -> updateState {
                    it.copy(
                        documentFrameState = DocumentFrameState.NORMAL,
                        isTorchEnabled = false,
                        isTransitionToSelfie = false,
                    )
                }

                is DocumentAnalysisEvent.DocumentInFocus -> {
                    updateState { it.copy(documentFrameState = DocumentFrameState.FOCUS) }
                    onDocumentFocus(event)
                }

                is DocumentAnalysisEvent.Started -> updateState {
                    it.copy(documentFrameState = DocumentFrameState.NORMAL)
                }

                is DocumentAnalysisEvent.Stopped -> {
                    if (event.isInternalStop) updateState { it.copy(documentFrameState = DocumentFrameState.NORMAL) }
                }

                is DocumentAnalysisEvent.CaptureCandidateGenerated -> {
                    updateState {
                        val newCaptureFrameSpec = it.captureFrameSpec.adjustFrameSpec()
                        it.copy(captureFrameSpec = newCaptureFrameSpec)
                    }
                    showAnalyzingState(true, event, false)
                    onDocumentCandidate(event)
                }

                else -> Unit
            }
        }.launchIn(dispatcher = viewModelScope)
    }

    @Deprecated("Use pickNextCapture instead")
    private suspend fun collectCaptures(
        canStartRecording: suspend (currentCaptures: Int) -> Boolean,
        onNextCaptureReceived: suspend (currentCaptures: Int, capture: DocumentAnalysisEvent.CaptureCandidateGenerated) -> Unit,
        maxCaptures: Long? = null,
        onLastCaptureReceived: (suspend (event: DocumentAnalysisEvent.CaptureCandidateGenerated.CaptureSuccessfullyGenerated?) -> Unit)? = null,
    ) {
        // Nothing is collected when canStartRecording refuses at zero captures. Otherwise each
        // received capture is counted from 1, and that count is passed with it.
        var numberOfCaptures = 0
        if (canStartRecording(numberOfCaptures))
            repository.pickNextCapture(maxCaptures, onLastCaptureReceived).collect { nextCapture ->
                numberOfCaptures++
                onNextCaptureReceived(numberOfCaptures, nextCapture.second)
            }
    }

    suspend fun pickNextCapture(
        onLastCaptureReceived: (suspend (event: DocumentAnalysisEvent.CaptureCandidateGenerated.CaptureSuccessfullyGenerated?) -> Unit)? = null,
    ): Flow<DocumentAnalysisEvent.CaptureCandidateGenerated.CaptureSuccessfullyGenerated?> {
        // Passes only the last-capture callback on, so the repository's default applies to
        // maxCaptures.
        return repository.pickNextCapture(onLastCaptureReceived = onLastCaptureReceived)
    }

    /**
     * A cold flow: waiting for the preview image happens only when the flow is collected, not when
     * loadBitmap is called.
     */
    private suspend fun loadBitmap() = flow {
        waitForImage()
        emit(repository.uiState.value.capturePreviewImageUri.asBitmap())
    }

    /**
     * Returns null for a manual capture. Otherwise a captured auto result, then a stored manual
     * result, is returned before any new capture is requested. Only when neither exists does it
     * pick the next capture and store the picked candidate as the new auto result. The exit log
     * runs on every path, the null one included, because it is chained with also.
     */
    private suspend fun executeSingleCapture(loadBitmap: Boolean): DocumentAnalysisEvent.CaptureCandidateGenerated? {
        captureResultHolder.log()
        return captureResultHolder.let {
            if (it.isManualCapture) return@let null
            val result = it.autoCaptureResult
                ?.takeIf { result -> result.isCaptured }
                ?: it.manualCaptureResult
            if (result != null) return@let result

            // The bitmap is loaded before the pick starts, so newFrame is already known when
            // onFrameDecoded stores it.
            val newFrame = if (loadBitmap) loadBitmap().firstOrNull() else null
            repository.pickNextCapture(
                onLastCaptureReceived = {
                    repository.unfreeze().join()
                },
                onFrameDecoded = {
                    if (loadBitmap) captureResultHolder.newAutoCaptureResult(newFrame, true)
                },
            ).firstOrNull()?.second
                ?.also { captureResultHolder.newAutoCaptureResult(it) }
        }.also { captureResultHolder.log("[exit]") }
    }

    override fun onCleared() {
        super.onCleared()
        // Recording is prohibited again, matching allowRecording in init(), before the holder is
        // released.
        screenRecordingInitializer.prohibitRecording()
        captureResultHolder.onDestroy()
    }

    private fun showAnalyzingState(
        reset: Boolean,
        rawEvent: A1_2,
        canSwipe: Boolean? = null,
    ) {
        // log labels are decoded at runtime
        val resetLabel = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, resetLabel)
        val canSwipeLabel = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, canSwipeLabel)
        Timber.d((resetLabel[0] as String).intern() + reset + (canSwipeLabel[0] as String).intern() + canSwipe)
        // reset flips captureFrameResetKey, so the key changes value on each reset rather than
        // carrying a meaning of its own. The choose-option indicator shows only when reset is
        // false, and analysis progress restarts at 0.
        updateState {
            it.copy(
                documentFrameState = DocumentFrameState.ANALYZING_STARTED,
                analysisImage = rawEvent,
                isShowAnalysisIndicatorChooseOption = reset.not(),
                isShowingCaptureAnimation = false,
                analysisProgress = 0,
                captureFrameResetKey = if (reset) !it.captureFrameResetKey else it.captureFrameResetKey,
            )
        }
    }

    /**
     * Starts a collection in viewModelScope that lasts as long as the scope and returns the
     * receiver's frame spec at once; later tip changes arrive through updateState. Without
     * captureUiSpecs, nothing is started.
     */
    private suspend fun IdDocumentUiState.adjustFrameSpec(): CaptureFrameSpec {
        val captureUiSpecs = captureUiSpecs ?: return captureFrameSpec
        // Both flows start with false so that combine can emit before any constraint event. The
        // first turns true on a start signal, the second on a stop signal.
        val docStartedAnyFlow = repository.onDocumentConstraintsStarted.filter { it }.onStart { emit(false) }
        val docStoppedAnyFlow = repository.onDocumentConstraintsStarted.filter { it.not() }.map { true }.onStart { emit(false) }
        combine(
            repository.onDocumentDistanceChanged
                .onEach {
                    captureFrameSpec.tipState.takeIf { state -> state != it }
                        ?.let { updateState { state -> state.copy(captureFrameSpec = state.captureFrameSpec.copy(tipState = it)) } }
                        .also { if (it == null) updateState { state -> state.copy(canUnfreezeObserver = state.canUnfreeze) } }
                }
                .onStart { emit(DocumentDistanceState.UNDEFINED) },
            docStartedAnyFlow,
            docStoppedAnyFlow
        ) { distanceState, hasConstraintsStarted, hasConstraintsStopped ->
            if (hasConstraintsStopped) {
                // A manual result takes precedence over the auto result. Once such a result is
                // initialized, the analysis progress is fixed at 100 instead of the repository's
                // percentage.
                val captureCandidateGenerated = (captureResultHolder.manualCaptureResult ?: captureResultHolder.autoCaptureResult)
                val analysisEventNullableFlow = if (captureCandidateGenerated?.isInitialized == true)
                    flowOf(captureCandidateGenerated) else emptyFlow()
                updateState(isShowAnalysisIndicator = false, canSwipeChoooseButton = true)
                combine(
                    analysisEventNullableFlow,
                    repository.onAnalysisPercentage,
                ) { result, analysisPercentage ->
                    if (result == null) analysisPercentage
                    else 100
                }.distinctUntilChanged().collectLatest { analysisPercentage ->
                    updateState(event = null) {
                        it.copy(analysisProgress = analysisPercentage)
                    }
                }
            }

            // Example: CORRECT after constraints started, with capture neither finished nor
            // stopped, gives true. CORRECT before any start gives false. TOO_FAR and TOO_CLOSE
            // keep the receiver's canUnfreeze. UNDEFINED and TOO_BLURRY give true.
            val canUnfreeze = when (distanceState) {
                DocumentDistanceState.CORRECT -> hasConstraintsStarted && (captureResultHolder.isCaptureFinished || hasConstraintsStopped.not())
                DocumentDistanceState.TOO_FAR,
                DocumentDistanceState.TOO_CLOSE -> this@adjustFrameSpec.canUnfreeze
                else -> true
            }
            updateState {
                it.copy(canUnfreezeObserver = canUnfreeze)
            }

            // TOO_FAR and TOO_CLOSE replace the tip with the matching text from captureUiSpecs.
            // The other states keep the tip from the receiver, which is the state captured when
            // this function was called.
            val tipState = when(distanceState) {
                DocumentDistanceState.CORRECT -> captureFrameSpec.tipState
                DocumentDistanceState.TOO_FAR -> TipState(
                    level = DocumentDistanceState.TOO_FAR,
                    descriptionResId = captureUiSpecs.tipTooFarText,
                )
                DocumentDistanceState.TOO_CLOSE -> TipState(
                    level = DocumentDistanceState.TOO_CLOSE,
                    descriptionResId = captureUiSpecs.tipTooClosedText,
                )
                DocumentDistanceState.UNDEFINED -> captureFrameSpec.tipState
                DocumentDistanceState.TOO_BLURRY -> captureFrameSpec.tipState
            }.run { CaptureFrameSpec(tipState = this) }

            // Example: for an ID the value is 1.25 once constraints have started, and 1/0.75
            // (about 1.333) before that; a passport gives 1.0. It reaches the holder only while
            // capture is unfinished and constraints have started, so for an ID only 1.25 is ever
            // sent.
            when (idType) {
                IdScan.IdType.PP -> 1.0f

                IdScan.IdType.ID ->
                    if (hasConstraintsStarted) 1.25f
                    else 1 / .75f
            }.let {
                if (captureResultHolder.isCaptureFinished.not() && hasConstraintsStarted)
                    captureResultHolder.newProgress(it)
            }

            tipState
        }.distinctUntilChanged()
            .onEach { newTipSpec ->
                updateState (isUpdateFrameSpec = true) {
                    it.copy(captureFrameSpec = it.captureFrameSpec.copy(tipState = newTipSpec.tipState))
                }
            }
            .launchIn(viewModelScope)

        return this.captureFrameSpec
    }

    private suspend fun waitForImage() {
        // Polls every 25 ms until the preview URI is set, with no timeout, so callers wait for as
        // long as no image arrives.
        while (repository.uiState.value.capturePreviewImageUri == null) delay(25)
    }

    /**
     * Same steps as loadBitmap, but the first bitmap is collected right away and returned.
     */
    private suspend fun singleNextCapture(): Bitmap = flow {
        waitForImage()
        emit(repository.uiState.value.capturePreviewImageUri.asBitmap())
    }.first()

    /** is current capture flow hasn't same state so capture is required */
    private fun DocumentAnalysisEvent.isCaptureRequired() : Boolean {
        val currentCaptureState = isClassified
        val lastCaptureState = (captureResultHolder.manualCaptureResult ?: captureResultHolder.autoCaptureResult!!).isClassified
        val currentLabel = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, currentLabel)
        val lastLabel = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, lastLabel)
        val suffixLabel = arrayOfNulls<Any>(1)
        decodeKeyedString("", 1 - TextUtils.indexOf("", "", 0, 0), suffixLabel)
        Timber.d(
            (currentLabel[0] as String).intern() + currentCaptureState +
                (lastLabel[0] as String).intern() + lastCaptureState +
                (suffixLabel[0] as String).intern()
        )
        return if (captureResultHolder.isManualCapture) currentCaptureState.not() || lastCaptureState.not() else currentCaptureState.not()
    }

    private fun Bitmap.getCenterBrightness(): Float = ImageProcessingKit.getCenterBrightnessLevel(this)

    /**
     * Holds state shared by all instances: the cipher and decode fields filled by the static
     * initializer, plus counters that the instance methods update.
     */
    companion object {
        // State of the string cipher, filled by the static initializers below.
        private var cipherBytes: ByteArray? = null
        private var cipherOffset = 0
        private var cipherKey = 0L
        private var cipherChars: CharArray? = null

        init {
            // Runs once, when the companion is first used; the keys are set up before the table.
            initCipherKeys()
            initCipherTable()
        }

        private var decodeTable: ByteArray? = null
        private var decodeOffset = 0
        private var configKey: Long = 0L
        private var cursorB = 0
        private var cursorA = 0
        @JvmField
        internal var guardCounter = 0
        @JvmField
        internal var guardSeed = 0

        // Decodes an obfuscated string literal and stores the result in os[0]
        @JvmStatic
        private fun decryptString(s: String?, i: Int, os: Array<Any?>) {
            val chars: CharArray?
            if (s != null) {
                cursorA = (cursorB + 5) % 128
                chars = s.toCharArray()
            } else {
                chars = null
            }
            val button = StringDecodeState()
            // The first four characters of the prepared array act as a header. Decoding starts at
            // index 4, and each character is combined with the header character at index % 4,
            // passed with its position and configKey to the transform, and written back in place.
            val m = StringDecodeState.prepare(
                0x8e22084c0e7873e5uL.toLong() xor configKey,
                chars,
                i
            )
            button.index = 4
            while (button.index < m.size) {
                val index = button.index
                cursorA = (cursorB + 47) % 128
                val offset = index - 4
                button.offset = offset
                val mixed = (m[index].code xor m[index % 4].code).toLong()
                val position = offset.toLong()
                val key = configKey
                val methodCache = CommonConfigBuilder.methodCache
                val charValue = try {
                    // Both reflective methods are looked up once and cached in
                    // CommonConfigBuilder.methodCache under fixed keys, so later calls skip
                    // loadClass and getMethod.
                    var transform = methodCache[-1815179041]
                    if (transform == null) {
                        val holder = CommonConfigBuilder.loadClass(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 78,
                            (Color.argb(0, 0, 0, 0) + 48234).toChar(),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 444
                        ) as Class<*>
                        val longType = java.lang.Long.TYPE
                        transform = holder.getMethod("", longType, longType, longType)
                        methodCache[-1815179041] = transform
                    }
                    (transform as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                m[index] = charValue
                try {
                    var advance = methodCache[-510646515]
                    if (advance == null) {
                        val holder = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 87,
                            View.MeasureSpec.getMode(0).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 955
                        ) as Class<*>
                        val zero: Byte = 0
                        advance = holder.getMethod(
                            decodeLiteral(zero.toShort(), zero, zero),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-510646515] = advance
                    }
                    (advance as Method).invoke(null, button, button)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four header characters are left out of the result.
            os[0] = String(m, 4, m.size - 4)
        }

        // Counters stepped by the class's scrambled control flow
        private var branchCounter = 0
        private var branchCounterAlt = 0

        // Encoded character table read by decodeString
        private var encodedChars: CharArray? = null

        // Counters that steer the branch guards of decodeString
        private var decodeCounter = 0
        private var decodeParity = 0

        // Counters that steer the branch guards of the instance members
        @JvmField
        internal var flowParity = 0

        @JvmField
        internal var flowCounter = 0

        /**
         * Decodes a string from the encoded character table: the characters are mapped through
         * reflectively resolved helpers, then rotated, optionally reversed and shifted.
         * params holds the start, length, shift and rotation; the result goes to out[0].
         */
        @JvmStatic
        private fun decodeString(source: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // When a source is given, its ISO-8859-1 bytes act as one flag per position. A byte of
            // 1 selects one mixing helper, and any other value selects the other.
            var bytes: ByteArray? = null
            if (source != null) {
                val step = decodeCounter + 21
                decodeParity = step % 128
                if (step % 2 == 0) {
                    source.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = source.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            // When the table is set, every character is first mapped through a cached helper, and
            // the slice below is taken from that mapped copy.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    decodeCounter = (decodeParity + 55) % 128
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                78 - android.os.Process.getGidForName(""),
                                (11005 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1579
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = owner.getMethod(
                                decodeMemberName(b1.toShort(), b2, (b2 + 5).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            var chars = CharArray(length)
            // start + length must stay within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                // Each output character is mixed with the previously decoded one, starting from
                // the zero character, so every character depends on those before it.
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        chars = decoded
                        break
                    }
                    if (bytes[index].toInt() == 1) {
                        val current = chars[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 74,
                                    (MotionEvent.axisFromString("") + 30966).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 371
                                ) as Class<*>
                                val paramTypes = arrayOfNulls<Class<*>>(2)
                                paramTypes[0] = Int::class.javaPrimitiveType
                                paramTypes[1] = paramTypes[0]
                                method = owner.getMethod("m", *paramTypes)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        decodeParity = (decodeCounter + 107) % 128
                    } else {
                        val current = chars[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val first = 39 - View.getDefaultSize(0, 0)
                                val second = (17519 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val owner = CommonConfigBuilder.resolveClass(
                                    first, second,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1992
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val name = decodeMemberName(b1.toShort(), b2, (b2.toInt() or 9).toByte())
                                val paramTypes = arrayOfNulls<Class<*>>(2)
                                paramTypes[0] = Int::class.javaPrimitiveType
                                paramTypes[1] = paramTypes[0]
                                method = owner.getMethod(name, *paramTypes)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    // previous is read before the cursor moves; the helper invoked next is what
                    // advances cursor.index, and the loop ends only through it.
                    previous = decoded[cursor.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 43
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                (48503 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 2073
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = owner.getMethod(
                                decodeMemberName(b1.toShort(), b2, (b2.toInt() or 6).toByte()),
                                Any::class.java, Any::class.java
                            )
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second branch rotates left by rotation. Example: length 5 and rotation 2 turn
            // abcde into cdeab.
            if (rotation > 0) {
                val step = decodeCounter + 35
                decodeParity = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length % rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length shr rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
            }
            // Reversal runs after rotation, so cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // The shift is subtracted from every character; for example, a shift of 1 turns b into
            // a. It reads params[2], the same value as shift.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            out[0] = String(chars)
        }

        @JvmStatic
        private fun computeBitmapScore(bitmap: Bitmap): Float {
            return dispatch(arrayOf(bitmap), 1335845014, -1335845013, System.currentTimeMillis().toInt()) as Float
        }

        @JvmStatic
        private fun sendAnalyticsEventForFirstClassification(args: Array<Any?>): Any? {
            val model = args[0] as IdCaptureViewModel
            var counter = flowCounter
            val step = counter + 85
            flowParity = step % 128
            if (step % 2 != 0) {
                model.firstClassificationJob
                throw NullPointerException()
            }
            // Any earlier pending first-classification job is cancelled before the new one is
            // launched, so only the latest call's event is still pending. The method returns null
            // because it is reached through an argument array.
            val job = model.firstClassificationJob
            if (job != null) {
                counter += 79
                flowParity = counter % 128
                job.cancel()
            }
            // Because the job runs in viewModelScope with dispatcher, it is cancelled when
            // the view model is cleared. The reference is kept so the next call can cancel it.
            model.firstClassificationJob = model.viewModelScope.launch(model.analyticsContext) {
                model.repository.sendFirstClassificationEvent(model.idType)
            }
            return null
        }

        @JvmField
        internal var onboardingIntroCounter = 0

        @JvmField
        internal var themeConfigCounter = 0

        // Ratio of maximum to minimum centre brightness under exposure compensation. A ratio below
        // this value gives code 2 in performInjectionDetection.
        private const val DETECTED_INJECTION_CGI_LUMINANCE_THRESHOLD = 1.4f
    }
}
