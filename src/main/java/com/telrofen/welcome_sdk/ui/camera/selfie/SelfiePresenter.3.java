package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import timber.log.Timber;

/**
 * Selfie capture presenter: runs the auto-shutter timer, the detection pipeline and the per-frame
 * logs, and builds the verification request from the face auth mode.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    /* Control-flow counters, stepped along the execution paths */
    private static int guardState;
    private static int guardSeed;

    private final SelfieContract.View view;
    private final CompositeDisposable disposables;
    private final RecogManager recogManager;
    private final float blurThreshold;

    private String faceLoginId;
    private boolean processingPaused;
    private int recognitionAttempts;
    private boolean blurChecked;
    private boolean glareChecked;
    private final float glareThreshold;
    private final float maskThreshold;

    private int spoofThreshold = 0;

    private int autoShutterDelay;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();

    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();

    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private Disposable autoShutterTimer;
    private Disposable autoShutterSubscription;
    /**
     * Stays null until switchToManualCapture sets it to true; no code here sets it back.
     */
    private Boolean manualCaptureMode;

    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs;
    /**
     * Null until the first trim; after that it stays true.
     */
    private Boolean frameLogsTrimmed;
    private PublishSubject<Bitmap> detectionSubject;

    /**
     * Volatile because onDetectionDataReady writes it on the main thread and getDetectionData may
     * read it from another thread.
     */
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private FaceProcessingUtils.FaceProcessingState lastProcessingState;

    /**
     * Runs on the detection scheduler. It writes the same bitmap to the images directory twice
     * under two names, then wraps the bitmap for processing.
     */
    private FaceProcessingUtils.DetectionData createDetectionData(Bitmap bitmap) throws Exception {
        File imagesDirectory = getRepository().getImagesDirectory();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16;
        char nameKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int nameOffset = 918 - MotionEvent.axisFromString("");
        Object[] fileName = new Object[1];
        decodeString(nameLength, nameKey, nameOffset, fileName);
        BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) fileName[0]).intern());

        File secondImagesDirectory = getRepository().getImagesDirectory();
        int secondNameLength = ExpandableListView.getPackedPositionChild(0L) + 7;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char secondNameKey = (char) (11681 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int secondNameOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 162;
        Object[] secondFileName = new Object[1];
        decodeString(secondNameLength, secondNameKey, secondNameOffset, secondFileName);
        BitmapUtils.saveBitmapToFile(bitmap, secondImagesDirectory, ((String) secondFileName[0]).intern());

        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        int step = guardSeed + 9;
        guardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * Any running timer is stopped first so that only one countdown is live. A delay of zero or
     * less skips auto capture and goes straight to manual capture.
     */
    private void startAutoShutterTimer() {
        guardSeed = (guardState + 63) % 128;
        stopAutoShutterTimer();
        int delay = autoShutterDelay;

        if (delay <= 0) {
            int step = guardState + 19;
            guardSeed = step % 128;
            if (step % 2 == 0) {
                switchToManualCapture();
                throw null;
            }
            switchToManualCapture();
            return;
        }

        /* Double the delay while voice-over is active */
        if (view.isVoiceOverActive()) {
            // For example, a 10 s delay becomes 20 s.
            delay *= 2;
            guardSeed = (guardState + 25) % 128;
        }

        // Fires once after the delay. It delivers on the main thread because onAutoShutterTimeout
        // works with the view.
        autoShutterSubscription = Observable
                .timer(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(elapsed -> onAutoShutterTimeout(elapsed), Timber::g);
    }

    /**
     * Appends one entry for the current frame to the bounded frame log.
     */
    private void recordFrameLog(FaceProcessingUtils.DetectionData data) {
        ArrayList<SelfieScanFrameLogs.FramesData.Face> faceList = new ArrayList<>();
        for (int i = 0; i < data.detectedFaces.size(); i++) {
            Face face = data.detectedFaces.get(i);
            SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(face.rightEye, face.leftEye, face.noseTip, face.rightMouthCorner, face.leftMouthCorner);

            /* Do a quick attribute check only if the face was detected properly */
            FaceAttributes faceAttributes = null;
            Bitmap bitmap = data.bitmap;
            if (bitmap != null) {
                int step = (guardState + 125) % 128;
                guardSeed = step;
                FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
                if (faceLandmarksState != null) {
                    step += 5;
                    guardState = step % 128;
                    if (step % 2 != 0) {
                        detectFaceAttributes(recogManager, bitmap, faceLandmarksState);
                        throw null;
                    }
                    faceAttributes = detectFaceAttributes(recogManager, bitmap, faceLandmarksState);
                }
            }

            // isFaceReadyForCapture does not depend on the face, so every face in one frame gets
            // the same value.
            faceList.add(new SelfieScanFrameLogs.FramesData.Face(face.yaw, face.roll, face.pitch,
                    face.rect, landmarks, faceAttributes, isFaceReadyForCapture()));
            guardSeed = (guardState + 85) % 128;
        }

        /* Uses the Boolean wrapper class since the value can be "null" */
        Boolean isFaceEligibleForCheck = null;
        // States not listed leave the flag null, so the log records them as unknown.
        switch (data.detectionResultState) {
            case NOT_READY:
            case NO_FACE:
                isFaceEligibleForCheck = false;
                guardState = (guardSeed + 59) % 128;
                break;
            case FACE_NOT_IN_CONSTRAINT:
                isFaceEligibleForCheck = true;
                break;
            default:
                break;
        }

        SelfieScanFrameLogs.FramesData frameLog = new SelfieScanFrameLogs.FramesData(new Date().getTime(), previewWidth, previewHeight, isFaceEligibleForCheck, data.detectionResultState.name(), faceList);

        // The list is measured before the new entry is added. At 51200 bytes (50 KiB) or more,
        // only the oldest entry is dropped per call, so one large entry can keep the log above the
        // cap. The whole list is serialized on every call, so the cost grows with the log size.
        if (frameLogs.toString().getBytes().length >= 1024 * 50) {
            frameLogs.removeFirst();
            frameLogsTrimmed = true;
            guardSeed = (guardState + 15) % 128;
        }
        frameLogs.add(frameLog);

        int messageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28;
        char messageKey = (char) (62760 - TextUtils.getOffsetAfter("", 0));
        int messageOffset = (android.os.Process.myTid() >> 22) + 415;
        Object[] message = new Object[1];
        decodeString(messageLength, messageKey, messageOffset, message);
        // The size is given in whole KiB through integer division, for example 51199 bytes gives
        // 49.
        Timber.d(((String) message[0]).intern(), frameLogs.toString().getBytes().length / 1024);
        guardSeed = (guardState + 21) % 128;
    }

    /**
     * Returns false while processing is paused. Otherwise it returns true for EMPTY, NOT_READY,
     * NO_FACE and FACE_NOT_IN_CONSTRAINT and false for any other state. lastProcessingState must
     * be non-null here.
     */
    private boolean isFaceReadyForCapture() {
        if (!processingPaused) {
            guardState = (guardSeed + 33) % 128;
            if (!lastProcessingState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY)
                    && !lastProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)
                    && !lastProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)) {
                guardState = (guardSeed + 71) % 128;
                if (!lastProcessingState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                    return false;
                }
            }
            guardState = (guardSeed + 117) % 128;
            return true;
        }
        return false;
    }

    private void handleDetectionData(FaceProcessingUtils.DetectionData data) throws Exception {
        guardState = (guardSeed + 63) % 128;
        publishDetectionResult(data.detectionResultState);
        guardSeed = (guardState + 35) % 128;
    }

    /**
     * Expects args[0] to be the presenter and args[1] the Throwable. It publishes an ERROR result
     * that carries the current motion status.
     */
    private static Object publishErrorResult(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        Throwable error = (Throwable) args[1];
        presenter.publishResult(new SelfieScanResult(ResultCode.ERROR, error, new DeviceStats(presenter.getMotionStatus())));
        int step = guardSeed + 63;
        guardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The pipeline is subscribed before the view is told about manual mode. Both auth modes are
     * forced to SERVER, so capture no longer depends on on-device checks.
     */
    private void switchToManualCapture() {
        guardState = (guardSeed + 15) % 128;
        manualCaptureMode = true;
        cancelAutoShutterTimer();
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
        enableProcessing(false);
        setAutoCaptureEnabled(false);
        setupDetectionPipeline();
        view.enteredManualCaptureMode();
        guardSeed = (guardState + 1) % 128;
    }

    /**
     * The subject is created only once. Every call adds another subscription to it, so each pushed
     * bitmap reaches every subscription. An exception in createDetectionData ends that
     * subscription, and later bitmaps are not handled by it.
     */
    private void setupDetectionPipeline() {
        if (detectionSubject == null) {
            guardSeed = (guardState + 35) % 128;
            detectionSubject = PublishSubject.create();
            guardState = (guardSeed + 97) % 128;
        }
        disposables.add(detectionSubject
                .subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler)
                .map(this::createDetectionData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetectionDataReady, Timber::g));
    }

    /**
     * FACE_PROCESSING_STARTED is published before the new data is stored.
     */
    private void onDetectionDataReady(FaceProcessingUtils.DetectionData detectionDataValue) throws Exception {
        int step = guardSeed + 45;
        guardState = step % 128;
        if (step % 2 != 0) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
            this.detectionData = detectionDataValue;
            throw null;
        }
        publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        this.detectionData = detectionDataValue;
    }

    private void cancelAutoShutterTimer() {
        int seed = guardSeed;
        int step = seed + 35;
        guardState = step % 128;
        if (step % 2 != 0) {
            Disposable timer = autoShutterTimer;
            int trap = 89 / 0;
            if (timer == null)
                return;
        } else if (autoShutterTimer == null)
            return;

        guardState = (seed + 89) % 128;
        autoShutterTimer.dispose();
    }

    /**
     * In every mode the three results are zipped, so any failing source fails the whole Single.
     */
    private SingleSource<Triple<ResponseFaceLogin, Float, ResponseLiveness>> buildVerificationSource(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        guardState = (guardSeed + 121) % 128;
        switch (faceAuthMode) {
            case ON_DEVICE: {
                // ON_DEVICE reuses the stored faceLoginId and waits for both the dispatched result
                // and the liveness request.
                Single single = Single.zip(
                        Single.just(new ResponseFaceLogin(faceLoginId)),
                        (Single) dispatch(new Object[]{this, detectionData}, 1881341687, -1881341679,
                                System.identityHashCode(this)),
                        requestLiveness(detectionData),
                        Triple::new);
                guardSeed = (guardState + 105) % 128;
                return single;
            }
            case SERVER: {
                // SERVER asks only for the face login; -1 and a liveness of -1.0 fill the slots
                // this mode doesn't compute.
                Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single = Single.zip(
                        requestFaceLogin(detectionData),
                        Single.just((float) -1),
                        Single.just(new ResponseLiveness(-1.0)),
                        Triple::new);
                int step = guardSeed + 103;
                guardState = step % 128;
                if (step % 2 != 0) {
                    int trap = 45 / 0;
                }
                return single;
            }
            default:
                // Any other mode makes no request and emits an empty login with -1 values.
                return Single.just(new Triple<>(
                        new ResponseFaceLogin(),
                        -1f,
                        new ResponseLiveness(-1.0)));
        }

    }

    private void reportError(Throwable e) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, e, new DeviceStats(getMotionStatus())));
        int step = guardState + 75;
        guardSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Trains the recogniser held by recogManager with the given face infos.
     */
    private void trainRecogKit(List recogKitFaceInfos) throws Exception {
        int step = guardSeed + 125;
        guardState = step % 128;
        if (step % 2 != 0) {
            RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), recogKitFaceInfos);
            throw null;
        }
        RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), recogKitFaceInfos);
        guardState = (guardSeed + 13) % 128;
    }

    @Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        guardState = (guardSeed + 99) % 128;
        // The check runs on the io scheduler. Errors go to onEnvironmentCheckError first and then
        // to the logger.
        disposables.add(isDeviceEnvironmentSafe()
                .subscribeOn(Schedulers.io())
                .doOnError(this::onEnvironmentCheckError)
                .subscribe(safe -> onEnvironmentChecked(safe), Timber::g));
        int step = guardSeed + 117;
        guardState = step % 128;
        if (step % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        guardSeed = (guardState + 95) % 128;
        FaceProcessingUtils.DetectionData currentData = this.detectionData;
        int step = guardSeed + 77;
        guardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return currentData;
    }

    @Override
    public SelfieScan.Mode getMode() {
        int state = guardState;
        SelfieScan.Mode currentMode = this.mode;
        guardSeed = (state + 77) % 128;
        return currentMode;
    }

}
