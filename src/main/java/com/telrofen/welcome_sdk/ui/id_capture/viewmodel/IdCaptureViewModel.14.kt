package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.W_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.s0_2
import kotlinx.coroutines.withContext

class IdCaptureViewModel(
    private val idScan: IdScan,
    private val idCaptureRepository: IdCaptureRepository,
    private val captureResultHolder: CaptureResultHolder,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val idType: IdScan.IdType
) : ViewModel() {

    private var closeButtonJob: s0_2? = null

    // Asks for the microphone if needed, starts screen recording and the OpenTok stream,
    // then shows the camera and starts the auto capture timer.
    private suspend fun setupRecordingAndStreaming(initializedState: IncodeCameraState.Initialized) {
        withContext(W_2.c()) {
            if (shouldEnableAudioWhileStreamingOrRecording() && !audioPermissionHandler.isGranted()) {
                audioPermissionHandler.requestPermission()
                val audioPermissionState = audioPermissionHandler.state
                    .filter { it == AudioPermissionState.GRANTED || it == AudioPermissionState.DENIED }
                    .first()
                if (audioPermissionState == AudioPermissionState.DENIED && idCaptureRepository.isRecordingMandatory) {
                    idCaptureRepository.reportTerminalError(MicrophonePermissionDeniedException())
                    activityActionsHandler.closeScreenAction.invoke()
                }
            }

            val screenRecordingInitState = screenRecordingInitializer(idScan.isStreamAudioEnabled)
                .first { it != ScreenRecordingInitializer.ScreenRecordingInitState.INITIALIZING }

            if (screenRecordingInitState == ScreenRecordingInitializer.ScreenRecordingInitState.ERROR) {
                idCaptureRepository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction.invoke()
            } else {
                val openTokSessionInitResult = withContext(dispatcherIo) {
                    openTokBinder.onScreenStarted(idScan.incodeSessionId)
                }

                if (openTokSessionInitResult != OpenTokBinder.OpenTokSessionInitResult.ERROR) {
                    val cameraFrameProvider = CameraXVideoCapture(
                        incodeCameraState = initializedState,
                        frameAnalyzerConfig = incodeCamera.config.analyzerFormat
                    )
                    openTokBinder.setCameraFrameProvider(
                        frameProvider = cameraFrameProvider,
                        streamAudioEnabled = idScan.isStreamAudioEnabled
                    )
                    frameAnalyzerWrapper.setOnFrameCallback { frame -> cameraFrameProvider.onFrame(frame) }
                }
            }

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
            startAutoCaptureExpirationTimer()

            sendAnalyticsEventForFirstClassification()
        }
    }
}
