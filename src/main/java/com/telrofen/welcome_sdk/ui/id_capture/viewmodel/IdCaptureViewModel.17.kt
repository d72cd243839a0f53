package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.H_2
import kotlinx.coroutines.s0_2
import timber.log.Timber

/**
 * ViewModel class for IdCapture. Responsible for performing the id detection logic.
 */
@Suppress("TooManyFunctions", "LargeClass")
internal class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val dispatcher: H_2,
    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>,
) : ViewModel() {

    private var scopeJob: s0_2? = null

    private var recognitionThresholdValue = 0

    /**
     * Result codes:
     * -1 no test was run, 0 zoom test passed, -2 zoom test failed, -3 zoom test threw,
     * 1 exposure test passed, 2 luminance ratio below threshold, 3 exposure test threw.
     */
    private suspend fun performInjectionDetection(): Int {
        if (!idCaptureRepository.isIdealEnvironmentTestEnabled()) return 0

        val originalOnFrameCallback = frameAnalyzerWrapper.onFrameCallback
        frameAnalyzerWrapper.onFrameCallback = null

        var result = -1
        try {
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
                        idCaptureRepository.sendZoomedFrameIfNeeded(source, nextImage)
                        result = if (isZoomTestSuccessful(analysisResult)) 0 else -2
                    },
                    { it.zoomRatio = 1f },
                    idCaptureRepository.getZoomOperationDelayMs()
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
                val initialExposureCompensation = camera.exposureCompensation
                val maxLuminance =
                    awaitWithDelay(
                        { it.exposureCompensation = it.maxExposureCompensation },
                        { bitmap -> getCenterBrightnessLevel(bitmap) },
                        delayMs = idCaptureRepository.getExposureOperationDelayMs()
                    )

                val minLuminance =
                    awaitWithDelay(
                        { it.exposureCompensation = it.minExposureCompensation },
                        { bitmap -> getCenterBrightnessLevel(bitmap) },
                        { it.exposureCompensation = initialExposureCompensation },
                        idCaptureRepository.getExposureOperationDelayMs()
                    )

                result = if (maxLuminance / minLuminance < DETECTED_INJECTION_CGI_LUMINANCE_THRESHOLD) 2 else 1
            }
        } catch (e: Exception) {
            val message = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), false, message)
            Timber.d((message[0] as String).intern())
            result = 3
        }

        frameAnalyzerWrapper.onFrameCallback = originalOnFrameCallback
        if (result != -1 && result != 0 && result != 1) {
            idCaptureRepository.sendUnsafeEnvironmentSignal()
        }
        return result
    }

    companion object {
        private const val DETECTED_INJECTION_CGI_LUMINANCE_THRESHOLD = 1.4f
    }
}
