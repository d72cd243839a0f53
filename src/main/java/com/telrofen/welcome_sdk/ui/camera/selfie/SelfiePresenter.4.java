package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    // Rolling counters that the obfuscated control flow updates throughout the class.
    private static int seedFirst;
    private static int seedSecond;
    private final SelfieContract.View contractView;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private final float maxScore;
    private final float minScore;
    private final boolean useLocalProcessing;
    private final CompositeDisposable disposables;
    private final CompositeDisposable exitDisposables;

    private FaceProcessingUtils.FaceProcessingState publishedState;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Face auth defaults to SERVER, so prepare does no local setup unless LOCAL is set explicitly.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private int retryCount;
    /**
     * This is volatile because it is written from the detection pipeline and read on other threads
     * when a scan or retry starts.
     */
    private volatile FaceProcessingUtils.DetectionData lastDetectionData;
    private Integer unsafeEnvironmentResult;
    private boolean ageAssuranceUxEnabled;

    private boolean allowFaceAuthFallback;
    private boolean autoCaptureEnabled = true;
    private Boolean manualCaptureMode;

    @Override
    public int getProcessingText() {
        // Local processing, LOCAL face auth, and mask detection never upload, so they show the
        // generic processing text.
        if(useLocalProcessing) {
            seedSecond = (seedFirst + 21) % 128;
            return ResourceIds.string.onboard_sdk_processing;
        }
        switch (mode) {
            case FACE_RECOGNITION:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    return ResourceIds.string.onboard_sdk_processing;
                }
                // The deprecated faceRecognitionMode counts as local only when liveness is also
                // LOCAL. Otherwise the upload text is used.
                if (SelfieScan.FaceRecognitionMode.LOCAL.equals(faceRecognitionMode)) {
                    seedFirst = (seedSecond + 97) % 128;
                    if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                        seedFirst = (seedSecond + 61) % 128;
                        return ResourceIds.string.onboard_sdk_processing;
                    }
                }
                break;
            case LIVENESS_DETECTION:
                if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                    return ResourceIds.string.onboard_sdk_processing;
                }
                break;
            case MASK_DETECTION:
                return ResourceIds.string.onboard_sdk_processing;
            default:
                break;
        }
        // Every remaining case goes to the server. The age-assurance flag only picks between the
        // verifying and uploading texts.
        if(ageAssuranceUxEnabled){
            seedFirst = (seedSecond + 55) % 128;
            return ResourceIds.string.onboard_sdk_selfie_verifying;
        }else{return ResourceIds.string.onboard_sdk_selfie_uploading;}
    }

    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);

        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);

        // An empty face list gives NO_FACE, and face stays unset.
        if (detectionData.detectedFaces.size() == 0) {
            int i = seedSecond + 27;
            seedFirst = i % 128;
            if (i % 2 != 0) {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                int i2 = 5/0;
            } else {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            }
            seedSecond = (seedFirst + 83) % 128;
        } else {
            // Only the first detected face is considered. Any further faces are ignored.
            Face face = detectionData.detectedFaces.get(0);
            detectionData.faceLandmarksState = FaceUtils.getLandmarkState(face);

            // A face is stored only when its recognition landmarks were found. A face without them
            // gives NO_LANDMARKS, and face is left unset.
            if (detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
                seedSecond = (seedFirst + 119) % 128;
                // Decode the log message for the detected face size
                int length = 39 - (byte) KeyEvent.getModifierMetaStateMask();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                int offset = 301 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString(length, key, offset, decoded);
                Timber.d(((String) decoded[0]).intern(), face.rect.width, face.rect.height);
                detectionData.face = face;
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            } else {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                seedFirst = (seedSecond + 65) % 128;
            }
        }

        return detectionData;
    }

    public boolean isAgeAssuranceUXEnabled() {
        int first = seedFirst = (seedSecond + 57) % 128;
        boolean uxEnabled = ageAssuranceUxEnabled;
        int next = first + 57;
        seedSecond = next % 128;
        if (next % 2 == 0) {
            Object obj = null;
            obj.getClass();
        }
        return uxEnabled;
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        int firstValue = seedFirst;
        boolean autoCaptureEnabled = this.autoCaptureEnabled;
        seedSecond = (firstValue + 69) % 128;
        return autoCaptureEnabled;
    }

    @Override
    public boolean isManualCaptureMode() {
        int next = seedFirst + 73;
        seedSecond = next % 128;
        boolean manualCapture;
        if (next % 2 == 0) {
            manualCapture = this.manualCaptureMode;
            int modInverse = 31 / 0;
        } else {
            manualCapture = this.manualCaptureMode;
        }
        int firstValue = seedFirst + 99;
        seedSecond = firstValue % 128;
        if (firstValue % 2 == 0) {
            Object obj = null;
            obj.getClass();
        }
        return manualCapture;
    }

    @Override
    public void onDestroy() {
        seedSecond = (seedFirst + 67) % 128;
        // Both sets are cleared before super.onDestroy, so pending scan or retry emissions cannot
        // reach the view during teardown. clear() disposes the current subscriptions but still
        // accepts new ones.
        this.exitDisposables.clear();
        this.disposables.clear();
        disposeSubscriptions();
        super.onDestroy();
        int currentValue = seedFirst;
        int updatedValue = currentValue + 23;
        seedSecond = updatedValue % 128;
        if (updatedValue % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onDetectionError(Throwable th) {
        seedSecond = (seedFirst + 71) % 128;
        // Decode the log message for the detection error
        int length = Gravity.getAbsoluteGravity(0, 0) + 22;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = 249 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        Timber.h(th, ((String) decoded[0]).intern());
        // Resources are released before the view is told about the failure.
        releaseResources();
        this.contractView.onFaceScanFailed(th);
        // Only a NoConnectivityException leaves the screen open. Any other error closes it.
        if (!(th instanceof NoConnectivityException)) {
            this.contractView.closeScreen();
        }
        seedFirst = (seedSecond + 73) % 128;
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        int seedFirst2 = seedFirst;
        seedSecond = (seedFirst2 + 1) % 128;
        // The scan runs on the io scheduler. Its subscription goes into disposables so that
        // onDestroy cancels it. lastDetectionData is read here as it stands at this moment, and
        // may be null if no frame has been stored yet.
        this.disposables.add(Observable.merge((ObservableSource) dispatch(new Object[]{this}, -408298772, 408298774, System.identityHashCode(this)), (ObservableSource) createScanObservable(this.mode, this.livenessMode, this.lastDetectionData)).subscribeOn(Schedulers.io()).subscribe((Consumer<? super Object>) new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                handleScanEmission(obj);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) throws Exception {
                handleCaptureError(e);
            }
        }));
        seedSecond = (seedFirst + 33) % 128;
    }

    @Override
    public void onPause() {
        int currentValue = seedSecond;
        int updatedValue = currentValue + 67;
        seedFirst = updatedValue % 128;
        if (updatedValue % 2 != 0) {
            super.onPause();
            // The auto-shutter timer stops on every pause, so it cannot fire while the camera is
            // paused.
            stopAutoShutterTimer();
            int modulus = 35 / 0;
        } else {
            super.onPause();
            stopAutoShutterTimer();
        }
    }

    @Override
    public void prepare() {
        // Only FACE_RECOGNITION with LOCAL face auth does setup work here. SERVER face auth and
        // LIVENESS_DETECTION fall through to the auto-capture step.
        switch (this.mode) {
            case FACE_RECOGNITION:
                if (this.faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                    // LOCAL face auth cannot work without the recognition kit, so its absence
                    // throws. That throw also skips enabling auto-capture.
                    if (this.recogManager.getRecogKitAndroid() != null) {
                        // If the face is not ready, the camera is released and no scan starts.
                        // Auto-capture is still switched on afterwards.
                        if (!isFaceReady()) {
                            releaseCamera();
                            break;
                        } else {
                            int seedFirst2 = seedFirst;
                            seedSecond = (seedFirst2 + 17) % 128;
                            startFaceScan();
                            break;
                        }
                    } else {
                        // Decode the message for the missing recognition kit
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int length = 52 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int offset = ViewConfiguration.getTapTimeout() >> 16;
                        Object[] decoded = new Object[1];
                        decodeString(length, key, offset, decoded);
                        throw new IllegalStateException(((String) decoded[0]).intern());
                    }
                }
                break;
            case MASK_DETECTION:
                this.contractView.showInfo(ResourceIds.string.onboard_sdk_mask_check_info);
                seedFirst = (seedSecond + 89) % 128;
                break;
            case LIVENESS_DETECTION:
                break;
        }
        // Runs for every mode that gets past the checks above, so auto-capture is always on after
        // a successful prepare.
        setAutoCaptureEnabled(true);
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> observable, final Runnable runnable) {
        seedSecond = (seedFirst + 65) % 128;
        // Frames hop between threads on purpose. The light check, handleDetectionData and
        // processDetection run on the main thread, where they can touch the view. Face detection
        // and checkDetection run on mDetectionScheduler. Frames that fail validateLight are
        // dropped before any detection work.
        Observable<Object> filter = observable.observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Bitmap>() {
            @Override
            public final boolean test(Bitmap bitmap) throws Exception {
                return validateLight(bitmap);
            }
        }).observeOn(this.mDetectionScheduler).map(new Function<Bitmap, FaceProcessingUtils.DetectionData>() {
            @Override
            public final FaceProcessingUtils.DetectionData apply(Bitmap bitmap) throws Exception {
                return detectAndSaveFace(bitmap);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<FaceProcessingUtils.DetectionData>() {
            @Override
            public final void accept(FaceProcessingUtils.DetectionData data) throws Exception {
                handleDetectionData(data);
            }
        }).observeOn(this.mDetectionScheduler).filter(new Predicate<FaceProcessingUtils.DetectionData>() {
            @Override
            public final boolean test(FaceProcessingUtils.DetectionData data) throws Exception {
                return checkDetection(runnable, data);
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<FaceProcessingUtils.DetectionData, ObservableSource<Object>>() {
            @Override
            public final ObservableSource<Object> apply(FaceProcessingUtils.DetectionData data) throws Exception {
                return processDetection(data);
            }
        });
        int seedSecond3 = seedSecond + 59;
        seedFirst = seedSecond3 % 128;
        if (seedSecond3 % 2 != 0) {
            int modulus = 8 / 0;
        }
        return filter;
    }

    protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        int seedFirst2 = seedSecond;
        int i = seedFirst2 + 125;
        seedFirst = i % 128;
        if (i % 2 != 0) {
            throw null;
        } else if (this.publishedState != faceProcessingState) {
            // Decode the log message for the new detection state
            int length = 38 - View.resolveSize(0, 0);
            char key = (char) TextUtils.getTrimmedLength("");
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = 82 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            Timber.d(((String) decoded[0]).intern(), faceProcessingState);
            this.contractView.onDetectionResult(faceProcessingState);
            // This is recorded only after the view has been notified.
            this.publishedState = faceProcessingState;
            seedFirst = (seedSecond + 19) % 128;
        }
        seedSecond = (seedFirst + 47) % 128;
    }

    @Override
    public void publishResult(SelfieScanResult selfieScanResult) {
        int seedSecond2 = seedSecond;
        int i = seedSecond2 + 39;
        seedFirst = i % 128;
        if (i % 2 != 0) {
            // unsafeEnvironmentResult is null unless saveUnsafeEnvironmentResult ran earlier.
            // Whatever it holds is attached before the result is posted.
            selfieScanResult.idealCaptureEnvironmentTestResult = this.unsafeEnvironmentResult;
            this.publishResultOnModuleBus(selfieScanResult);
            throw null;
        }
        selfieScanResult.idealCaptureEnvironmentTestResult = this.unsafeEnvironmentResult;
        this.publishResultOnModuleBus(selfieScanResult);
        seedFirst = (seedSecond + 67) % 128;
    }

    @Override
    public void retryProcessing(boolean shouldRetry) {
        // This is fetched even when no retry happens.
        IdealEnvironmentTestResult idealCaptureEnvironmentTestResultToRetry = getIdealCaptureEnvironmentTestResultToRetry();
        if (shouldRetry) {
            seedFirst = (seedSecond + 35) % 128;
            // A retry needs both shouldRetry and a stored detection. Without either, the call does
            // nothing.
            if (this.lastDetectionData != null) {
                seedFirst = (seedSecond + 7) % 128;
                // The zoomed frame from the saved environment test is sent alongside the retry
                // stream. Both are tracked in disposables so onDestroy cancels them.
                this.disposables.add(Observable.merge(sendZoomedFrame(idealCaptureEnvironmentTestResultToRetry.getSource(), idealCaptureEnvironmentTestResultToRetry.getBitmap()), (ObservableSource) createRetryObservable(this.livenessMode, this.lastDetectionData)).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {
                        handleRetryEmission(obj);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) throws Exception {
                        handleRetryError(e);
                    }
                }));
                seedSecond = (seedFirst + 57) % 128;
            }
        }
    }

    @Override
    public void saveUnsafeEnvironmentResult(int result) {
        seedFirst = (seedSecond + 109) % 128;
        this.unsafeEnvironmentResult = result;
        seedFirst = (seedSecond + 17) % 128;
    }

    public void setAgeAssuranceUXEnabled(boolean z) {
        int seedSecond2 = seedSecond;
        int i = seedSecond2 + 79;
        int next = i % 128;
        seedFirst = next;
        if (i % 2 != 0) {
            this.ageAssuranceUxEnabled = z;
            throw null;
        }
        this.ageAssuranceUxEnabled = z;
        next += 35;
        seedSecond = next % 128;
        if (next % 2 == 0) {
            int modulus = 66 / 0;
        }
    }

    @Override
    public void setAllowFaceAuthModeFallback(boolean allow) {
        int currentValue = seedSecond;
        int seedSecond2 = currentValue + 101;
        seedFirst = seedSecond2 % 128;
        if (seedSecond2 % 2 != 0) {
            this.allowFaceAuthFallback = allow;
            int modulus = 50 / 0;
        } else {
            this.allowFaceAuthFallback = allow;
        }
        currentValue += 53;
        seedFirst = currentValue % 128;
        if (currentValue % 2 != 0) {
            int modulus2 = 42 / 0;
        }
    }
}
