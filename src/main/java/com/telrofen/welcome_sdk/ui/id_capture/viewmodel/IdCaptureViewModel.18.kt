package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.compose.ui.graphics.A1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.recogkitandroid.ImageProcessingKit
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

@FlowPreview
@HiltViewModel
internal class IdCaptureViewModel @Inject constructor(
    private val idScan: IdScan,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
) : ViewModel() {
    internal val idType: IdScan.IdType = idScan.idType

    private val idCaptureRepository: IdCaptureRepository = idScan.repository

    internal val captureResultHolder = CaptureResultHolder()

    fun init() {
        screenRecordingInitializer.allowRecording()
        idCaptureRepository.uiState.update {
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
        idCaptureRepository.screenEvents.onEach { event ->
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
        }.launchIn(scope = viewModelScope)
    }

    @Deprecated("Use pickNextCapture instead")
    private suspend fun collectCaptures(
        canStartRecording: suspend (currentCaptures: Int) -> Boolean,
        onNextCaptureReceived: suspend (currentCaptures: Int, capture: DocumentAnalysisEvent.CaptureCandidateGenerated) -> Unit,
        maxCaptures: Long? = null,
        onLastCaptureReceived: (suspend (event: DocumentAnalysisEvent.CaptureCandidateGenerated.CaptureSuccessfullyGenerated?) -> Unit)? = null,
    ) {
        var numberOfCaptures = 0
        if (canStartRecording(numberOfCaptures))
            idCaptureRepository.pickNextCapture(maxCaptures, onLastCaptureReceived).collect { nextCapture ->
                numberOfCaptures++
                onNextCaptureReceived(numberOfCaptures, nextCapture.second)
            }
    }

    suspend fun pickNextCapture(
        onLastCaptureReceived: (suspend (event: DocumentAnalysisEvent.CaptureCandidateGenerated.CaptureSuccessfullyGenerated?) -> Unit)? = null,
    ): Flow<DocumentAnalysisEvent.CaptureCandidateGenerated.CaptureSuccessfullyGenerated?> {
        return idCaptureRepository.pickNextCapture(onLastCaptureReceived = onLastCaptureReceived)
    }

    private suspend fun loadBitmap() = flow {
        waitForImage()
        emit(idCaptureRepository.uiState.value.capturePreviewImageUri.asBitmap())
    }

    private suspend fun executeSingleCapture(loadBitmap: Boolean): DocumentAnalysisEvent.CaptureCandidateGenerated? {
        captureResultHolder.log()
        return captureResultHolder.let {
            if (it.isManualCapture) return@let null
            val result = it.autoCaptureResult
                ?.takeIf { result -> result.isCaptured }
                ?: it.manualCaptureResult
            if (result != null) return@let result

            val newFrame = if (loadBitmap) loadBitmap().firstOrNull() else null
            idCaptureRepository.pickNextCapture(
                onLastCaptureReceived = {
                    idCaptureRepository.unfreeze().join()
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

    private suspend fun IdDocumentUiState.adjustFrameSpec(): CaptureFrameSpec {
        val captureUiSpecs = captureUiSpecs ?: return captureFrameSpec
        val docStartedAnyFlow = idCaptureRepository.onDocumentConstraintsStarted.filter { it }.onStart { emit(false) }
        val docStoppedAnyFlow = idCaptureRepository.onDocumentConstraintsStarted.filter { it.not() }.onStart { emit(false) }
        combine(
            idCaptureRepository.onDocumentDistanceChanged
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
                val captureCandidateGenerated = (captureResultHolder.manualCaptureResult ?: captureResultHolder.autoCaptureResult)
                val analysisEventNullableFlow = if (captureCandidateGenerated?.isInitialized == true)
                    flowOf(captureCandidateGenerated) else emptyFlow()
                updateState(isShowAnalysisIndicator = false, canSwipeChoooseButton = true)
                combine(
                    analysisEventNullableFlow,
                    idCaptureRepository.onAnalysisPercentage,
                ) { result, analysisPercentage ->
                    if (result == null) analysisPercentage
                    else 100
                }.distinctUntilChanged().collectLatest { analysisPercentage ->
                    updateState(event = null) {
                        it.copy(analysisProgress = analysisPercentage)
                    }
                }
            }

            val canUnfreeze = when (distanceState) {
                DocumentDistanceState.CORRECT -> hasConstraintsStarted && (captureResultHolder.isCaptureFinished || hasConstraintsStopped.not())
                DocumentDistanceState.TOO_FAR,
                DocumentDistanceState.TOO_CLOSE -> this@adjustFrameSpec.canUnfreeze
                else -> true
            }
            updateState {
                it.copy(canUnfreezeObserver = canUnfreeze)
            }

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
        while (idCaptureRepository.uiState.value.capturePreviewImageUri == null) delay(25)
    }

    private suspend fun singleNextCapture(): Bitmap = flow {
        waitForImage()
        emit(idCaptureRepository.uiState.value.capturePreviewImageUri.asBitmap())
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

    companion object
}
