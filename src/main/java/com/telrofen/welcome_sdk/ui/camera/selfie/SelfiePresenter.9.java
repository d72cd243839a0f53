package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;

import timber.log.a_2;

public class SelfiePresenter
        extends CameraPresenter
        implements SelfieContract.Presenter {

    // Byte table read by the string decoder below.
    private static final byte[] stringBytes;
    private static final int stringSeed;

    // Opaque control-flow counters.
    private static int flowCounter;
    private static int flowIndex;

    static {
        stringBytes = new byte[]{};
        stringSeed = 35;
    }

    private final SelfieContract.View view;
    private final RecogManager recogManager;

    private final float minFaceSize;
    private final float maxFaceSize;

    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private int retryCount;
    private int spoofAttempts = 0;
    private boolean captureDone;
    private boolean blurChecked;
    private boolean glareChecked;

    private Observable<?> selectRequest(SelfieScan.Mode mode,
                                        SelfieScan.LivenessDetectionMode livenessMode,
                                        FaceProcessingUtils.DetectionData data) {
        int counter = flowCounter + 119;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = 50 / 0;
        }
        switch (mode) {
            case SINGLE:
                return buildSingleRequest(data).toObservable();
            case LIVENESS:
                return buildMaskRequest(data);
            default:
                break;
        }
        Observable<?> observable = buildModeRequest(livenessMode, data);
        int next = flowIndex + 99;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private ObservableSource selectLivenessSource(SelfieScan.LivenessDetectionMode livenessMode, FaceProcessingUtils.DetectionData data) throws Exception {
        flowIndex = (flowCounter + 97) % 128;
        switch (livenessMode) {
            case GLARE: {
                Observable<ResponseAddFace> observable = createFaceRequest(data);
                flowIndex = (flowCounter + 93) % 128;
                return observable;
            }
            default:
                return addFace(data);
        }
    }

    private FaceProcessingUtils.DetectionData updateDetection(
            FaceProcessingUtils.DetectionData data,
            FaceProcessingUtils.FaceProcessingState state,
            Face face,
            FaceProcessingUtils.FaceLandmarksState landmarks) {
        flowIndex = (flowCounter + 95) % 128;
        data.detectionResultState = state;
        data.face = face;
        data.faceLandmarksState = landmarks;
        processDetectionData(data);
        flowIndex = (flowCounter + 123) % 128;
        return data;
    }

    private void trainFaces(List trainingFaces) throws Exception {
        int counter = flowCounter + 25;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            boolean empty = trainingFaces.isEmpty();
            int unused = 21 / 0;
            if (!empty) {
                RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), trainingFaces);
                return;
            }
        } else if (!trainingFaces.isEmpty()) {
            RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), trainingFaces);
            return;
        }

        int next = flowCounter + 1;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
            throw null;
        }
        RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());

        if (glareChecked) {
            faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
            return;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = 120 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1045);
        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 936;
        Object[] decoded = new Object[1];
        decryptString(length, key, offset, decoded);
        reportScanFailure(((String) decoded[0]).intern());
    }

    private void processCaptureResult(String s, FaceProcessingUtils.DetectionData data, float f, float f1, String s1,
                                      String s2, float f2, float f3) {
        dispatch(new Object[]{this, s, data, Float.valueOf(f), Float.valueOf(f1), s1, s2, Float.valueOf(f2),
                Float.valueOf(f3)}, 168535977, -168535976, System.identityHashCode(this));
    }

    private void notifyLoginComplete(boolean z, boolean z1, Boolean b, FaceLoginResult result) {
        dispatch(new Object[]{this, Boolean.valueOf(z), Boolean.valueOf(z1), b, result}, 767665792, -767665789,
                System.identityHashCode(this));
    }

    private Observable<ResponseAddFace> addFace(FaceProcessingUtils.DetectionData data) {
        return (Observable) dispatch(new Object[]{this, data}, 1945378578, -1945378571,
                System.identityHashCode(this));
    }

    private Observable<Boolean> observeReadiness() {
        return (Observable) dispatch(new Object[]{this}, -408298772, 408298774, System.identityHashCode(this));
    }

    private static void ignoreValue(Object o) throws Exception {
        int counter = flowCounter + 77;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private static void handleSuccess(ResponseSuccess success) throws Exception {
        dispatch(new Object[]{success}, -415368186, 415368192, (int) System.currentTimeMillis());
    }

    private static void runOnTick(Runnable runnable, Long l) throws Exception {
        dispatch(new Object[]{runnable, l}, 1368820755, -1368820740, (int) System.currentTimeMillis());
    }

    private static void runOnError(Runnable runnable, Throwable e) throws Exception {
        flowCounter = (flowIndex + 19) % 128;
        runnable.run();
        flowCounter = (flowIndex + 69) % 128;
    }

    private static void handleError(Throwable e) throws Exception {
        dispatch(new Object[]{e}, 1138979548, -1138979548, (int) System.currentTimeMillis());
    }

    private boolean handleDetectionState(Runnable pauseFaceDetectionRx, FaceProcessingUtils.DetectionData data) throws Exception {
        int counter = flowIndex + 123;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            onDetectionState(data.detectionResultState);
            FaceProcessingUtils.FaceProcessingState state = FaceProcessingUtils.FaceProcessingState.EMPTY;
            throw null;
        }
        onDetectionState(data.detectionResultState);

        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            enableProcessing(false);
            return true;
        }
        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.GET_READY) {
            flowCounter = (flowIndex + 81) % 128;
            enableProcessing(false);
        } else if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
            flowIndex = (flowCounter + 33) % 128;
            enableProcessing(false);
        }
        pauseFaceDetectionRx.run();
        return false;
    }

    private Observable<ResponseAddFace> createFaceRequest(FaceProcessingUtils.DetectionData data) {
        String imgString = BitmapUtils.getBase64FromBitmap(data.bitmap);
        Map metadata = FaceProcessingUtils.getFaceMetadata(data);
        if (IncodeWelcome.getInstance().isDelayedMode()) {
            flowIndex = (flowCounter + 79) % 128;
            SelfiePresenter presenter = this;
            Observable observable = DelayedOnboardingHandler.getInstance().saveSelfie(data.bitmap, metadata)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> presenter.onDelayedFaceStored())
                    .andThen(Observable.empty());
            int counter = flowCounter + 73;
            flowIndex = counter % 128;
            if (counter % 2 == 0) {
                int unused = 66 / 0;
            }
            return observable;
        }
        IncodeWelcomeRepository repository = getRepository();
        CaptureType type;
        if (isAutoCaptureEnabled()) {
            type = CaptureType.AUTO;
        } else {
            type = CaptureType.MANUAL;
            flowIndex = (flowCounter + 49) % 128;
        }
        SelfiePresenter presenter = this;
        return repository.addFace(imgString, metadata, type)
                .onErrorReturn(e -> presenter.fallbackAddFaceResponse(e))
                .flatMap(face -> presenter.onFaceAdded(face));
    }

    private static ObservableSource passThroughFace(ResponseAddFace face, ResponseSuccess success) throws Exception {
        flowCounter = (flowIndex + 73) % 128;
        Observable observable = Observable.just(face);
        flowIndex = (flowCounter + 55) % 128;
        return observable;
    }

    private static void logError(Throwable e) throws Exception {
        int counter = flowCounter + 27;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            int length = 88 % ExpandableListView.getPackedPositionChild(0L);
            char key = (char) (36471 << (KeyEvent.getMaxKeyCode() >> 105));
            int offset = 2410 >> View.MeasureSpec.getSize(0);
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            a_2.h(e, ((String) decoded[0]).intern());
        } else {
            int length = ExpandableListView.getPackedPositionChild(0L) + 48;
            char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 36471);
            int offset = 649 - View.MeasureSpec.getSize(0);
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            a_2.h(e, ((String) decoded[0]).intern());
        }
    }

    private void reportScanFailure(String message) {
        view.onFaceScanFailed(new IllegalStateException(message));
        int counter = flowIndex + 91;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            int unused = 12 / 0;
        }
    }

    private static Object deliverLoginComplete(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        boolean success = (Boolean) args[1];
        boolean secondFlag = (Boolean) args[2];
        Boolean b = (Boolean) args[3];
        FaceLoginResult result = (FaceLoginResult) args[4];
        int counter = flowIndex + 83;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            presenter.view.onLoginComplete(success, secondFlag, b, presenter.getFaceAuthModeName(),
                    presenter.getLivenessModeName(), result);
            int unused = 28 / 0;
        } else {
            presenter.view.onLoginComplete(success, secondFlag, b, presenter.getFaceAuthModeName(),
                    presenter.getLivenessModeName(), result);
        }
        return null;
    }

    private SingleSource compareFaces(FaceProcessingUtils.DetectionData currentData, FaceProcessingUtils.DetectionData previousBiometric) throws Exception {
        return (SingleSource) dispatch(new Object[]{this, currentData, previousBiometric}, -1645124367, 1645124381,
                System.identityHashCode(this));
    }

    private static String decodeByteString(byte b, short s, int i) {
        int index = 3 - b * 3;
        int length = i * 3;
        byte[] source = stringBytes;
        int value = s + 97;
        byte[] out = new byte[length + 1];
        int position;
        if (source == null) {
            position = 0;
            value = -index + length;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == length) {
                return new String(out, 0);
            }
            byte next = source[index];
            position++;
            value = -next + value;
        }
    }

}
