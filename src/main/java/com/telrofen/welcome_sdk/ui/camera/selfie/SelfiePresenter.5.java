package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Presenter for the selfie camera screen. Setters store capture options, and face detection feeds
 * per-frame states that are recorded as events.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Counters updated throughout the class to drive its branch checks.
    private static int flowCounter;
    private static int flowCounterNext;

    @NonNull
    private final SelfieContract.View view;
    private final IncodeSelfieFaceDetector faceDetector;
    private Disposable autoShutterTimer;
    private String customerUuid;
    private Intent intent;

    private boolean autoCaptureEnabled = true;
    private int autoCaptureTimeout;
    private int captureAttempts;
    private float minFaceWidth;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final float frameWidth;
    private FacePositionConstraint facePositionConstraint;

    //----------------Detection params----------------
    private long detectionStartTime;
    private FaceProcessingUtils.FaceProcessingState lastDetectionState;
    private ArrayList<String> detectionEvents;

    private boolean maskCheckEnabled;
    private boolean headCoverCheckEnabled;
    private boolean lensesCheckEnabled;
    private boolean closedEyesCheckEnabled;

    @Override
    public void setIntent(@NonNull Intent intent) {
        this.intent = intent;
    }

    @Override
    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        this.autoCaptureEnabled = autoCaptureEnabled;
    }

    @Override
    public void setAutoCaptureTimeout(int autoShutterTimeout) {
        this.autoCaptureTimeout = autoShutterTimeout;
    }

    @Override
    public void setCaptureAttempts(int captureAttempts) {
        this.captureAttempts = captureAttempts;
    }

    @Override
    public void setMode(SelfieScan.Mode mode) {
        // A null mode is ignored, so the current value (initially the default) stays in effect.
        // The other mode setters below follow the same rule.
        if (mode != null) {
            this.mode = mode;
        }
    }

    @Deprecated @Override public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode) {
        if (faceRecognitionMode != null) {
            this.faceRecognitionMode = faceRecognitionMode;
        }
    }

    @Override public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode livenessDetectionMode) {
        if (livenessDetectionMode != null) {
            this.livenessDetectionMode = livenessDetectionMode;
        }
    }

    @Override public void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode) {
        if (faceAuthMode != null) {
            this.faceAuthMode = faceAuthMode;
        }
    }

    @Override
    public void setMinFaceWidth(float minFaceWidth) {
        this.minFaceWidth = minFaceWidth;
    }

    @Override
    public void setCustomerUUID(String customerUUID) {
        this.customerUuid = customerUUID;
    }

    @Override
    public void setFacePositionConstraint(FacePositionConstraint facePositionConstraint) {
        this.facePositionConstraint = facePositionConstraint;
    }

    public void setMaskCheckEnabled(boolean maskCheckEnabled) {
        this.maskCheckEnabled = maskCheckEnabled;
    }

    public void setHeadCoverCheckEnabled(boolean headCoverCheckEnabled) {
        this.headCoverCheckEnabled = headCoverCheckEnabled;
    }

    public void setLensesCheckEnabled(boolean lensesCheckEnabled) {
        this.lensesCheckEnabled = lensesCheckEnabled;
    }

    public void setClosedEyesCheckEnabled(boolean closedEyesCheckEnabled) {
        this.closedEyesCheckEnabled = closedEyesCheckEnabled;
    }

    @Override
    public boolean skipProcessingFrame() {
        // The base class decides first. A frame is only skipped here for the detector when the
        // base class would process it.
        if (super.skipProcessingFrame()) return true;
        // While the detector is not operational, each frame publishes NOT_READY and is then
        // dropped.
        if (!faceDetector.isOperational()) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
            return true;
        }
        return false;
    }

    @Override
    public void startFaceDetection(boolean isVideoSelfie) {
        if (isAutoCaptureEnabled()) {
            // Each start resets the timing, the event list and the last state. This way the first
            // state of a new run is always recorded.
            detectionStartTime = new Date().getTime();
            detectionEvents = new ArrayList<>();
            lastDetectionState = null;

            enableProcessing(true);
            if (isVideoSelfie) {
                // The auto-shutter timer is started only for video selfies.
                startAutoShutterTimer();
            }
        } else {
            view.setShutterButtonVisible(true);
            // When auto capture is off, the shutter button is shown and the events recorded so far
            // are sent with the manual-capture event.
            EventUtils.sendSwitchToManualCaptureEvent(getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE, detectionEvents);
        }
    }

    public void stopAutoShutterTimer() {
        // The timer may never have been started, so it can be null here.
        if (autoShutterTimer != null) {
            autoShutterTimer.dispose();
        }
    }

    @Override
    public void stopFaceDetection() {
        enableProcessing(false);
    }

    @Override
    public void takePicture() {
        // The button is hidden and the timer stopped before the frame is requested, so no second
        // capture starts while this one is pending.
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();

        CameraPreview cameraPreview = view.getCameraPreview();
        Consumer<Bitmap> onFrame = bitmap -> onSelfieFrameCaptured(this, bitmap);
        cameraPreview.getSinglePreviewFrame(onFrame);
    }

    // Intentionally does nothing with the emitted value.
    private static void ignoreResult(Object result) throws Exception {
    }

    @NonNull
    private String fullFrameSelfiePath() {
        return getRepository().getFullFrameSelfiePath();
    }

    private static Object showLightTooDark(Object[] args) {
        // args[0] must be a SelfiePresenter. The view is told first, then the presenter handles
        // the same state.
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        CameraContract.View view = presenter.view;
        FaceProcessingUtils.FaceProcessingState state = FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK;
        view.onDetectionResult(state);
        presenter.handleDetectionState(state);
        return null;
    }

    private void recordDetectionState(FaceProcessingUtils.FaceProcessingState state) {
        // Only changes of state are recorded. For example, A, A, B gives two events. A state with
        // no event mapping leaves lastDetectionState unchanged, so A, unmapped, A still gives one
        // event.
        if (state != null && state != lastDetectionState) {
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (event == null) return;
            lastDetectionState = state;
            detectionEvents.add(event);
        }
    }
}
