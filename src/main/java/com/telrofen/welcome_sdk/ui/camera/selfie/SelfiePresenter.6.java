package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Triple;

import timber.log.Timber;

// This file holds one section of the selfie presenter. It covers the face capture
// flow: enrolling results, login requests, liveness checks and error handling.
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    // Counters that drive the opaque branch conditions below.
    private static int stateIndex;
    private static int stateIndexRead;

    private final SelfieContract.View view;
    private final RecogManager recogManager;

    private int faceCount;

    private boolean useLiveness;

    private AtomicInteger detectionCounter;

    /**
     * Written by setDetectionData on the detection path. Volatile so a read on another thread sees
     * the latest capture.
     */
    private volatile FaceProcessingUtils.DetectionData pendingData;

    private FaceProcessingUtils.FaceProcessingState processingState;

    private final float faceThreshold;
    private final float liveThreshold;
    private final float maskThreshold;
    /**
     * Counts enrollment attempts against maxAttempts. showEnrollResult only reads it.
     */
    private int attemptCount = 0;
    private int maxAttempts;
    private String userId;

    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();

    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();

    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();

    /**
     * Starts as SERVER instead of getDefault(), so one-to-N login over the network applies until
     * changed.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private Intent intent;
    private boolean glareChecked;

    private void showEnrollResult(FaceProcessingUtils.DetectionData data, ResponseAddFace resp) throws Exception {
        stateIndex = (stateIndexRead + 33) % 128;
        if ((stateIndex % 2) != 0 ? resp.getStatus() == 11 : resp.getStatus() == -2) {
            return;
        }
        dispatch(new Object[]{this, data.bitmap}, -737324426, 737324435, System.identityHashCode(this));
        int status = resp.getStatus();
        int errorCode = ((Integer) ErrorUtils.resolveCode(new Object[]{Integer.valueOf(status)}, -1596281741, 1596281742, status)).intValue();
        // The message code depends on whether attempts remain, so the same status can give
        // different text on the final attempt.
        int messageCode = ErrorUtils.errorCodeForState(resp.getStatus(), attemptCount < maxAttempts);
        ErrorUtils.ErrorFeedbackAnimation animation = ErrorUtils.animationFor(resp.getStatus());
        // Only while attempts remain can an error, a score of -1 or a score of 0.5 or more end in
        // onEnrollError and a capture reset. Once attemptCount reaches maxAttempts, every response
        // falls through to onEnrollComplete.
        if (attemptCount < maxAttempts) {
            stateIndexRead = (stateIndex + 41) % 128;
            if (resp.hasError()) {
                // The last argument is the number of attempts left, so with maxAttempts 3 and
                // attemptCount 1 the view is told 2. attemptCount is not advanced here.
                this.view.onEnrollError(errorCode, messageCode, animation, maxAttempts - attemptCount);
                resetCapture();
                return;
            }
            stateIndexRead = (stateIndex + 33) % 128;
            if ((stateIndexRead % 2) == 0) {
                double score = resp.getScore();
                int fault = 89 / 0;
                if (score == -1.0d) {
                    this.view.onEnrollError(errorCode, messageCode, animation, maxAttempts - attemptCount);
                    resetCapture();
                    return;
                }
            } else if (resp.getScore() == -1.0d) {
                this.view.onEnrollError(errorCode, messageCode, animation, maxAttempts - attemptCount);
                resetCapture();
                return;
            }
            // Scores of 0.5 or more count as failures while attempts remain, so 0.49 passes and
            // 0.5 is rejected.
            if (resp.getScore() >= 0.5d) {
                this.view.onEnrollError(errorCode, messageCode, animation, maxAttempts - attemptCount);
                resetCapture();
                return;
            }
        }
        SelfieContract.View view = this.view;
        double score = resp.getScore();
        Boolean faceMatch = resp.getFaceMatch();
        String descriptionFaceAuth = describeFaceAuth();
        String descriptionLiveness = describeLiveness();
        int feedbackCode;
        // A response without an error reports feedback code 0. Otherwise the code is derived from
        // its status.
        if (resp.hasError()) {
            stateIndexRead = (stateIndex + 79) % 128;
            feedbackCode = ErrorUtils.errorCodeFor(resp.getStatus());
        } else {
            stateIndexRead = (stateIndex + 119) % 128;
            feedbackCode = 0;
        }
        view.onEnrollComplete(score, faceMatch, descriptionFaceAuth, descriptionLiveness, feedbackCode, errorCode, messageCode, animation);
    }

    private static Object runOnce(Object[] args) {
        Runnable runnable = (Runnable) args[0];
        Long delay = (Long) args[1];
        stateIndexRead = (stateIndex + 103) % 128;
        int parity = stateIndexRead % 2;
        runnable.run();
        if (parity == 0) {
            int fault = 77 / 0;
        }
        stateIndex = (stateIndexRead + 107) % 128;
        return null;
    }

    /**
     * The same currentTimeMillis goes into the signing key and into the request, so both must come
     * from a single reading.
     */
    private Single<ResponseFaceLogin> loginOneToN(FaceProcessingUtils.DetectionData detectionData) {
        String base64BestFace = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        long currentTimeMillis = System.currentTimeMillis();
        String signPayload;
        try {
            signPayload = SecurityUtils.signPayload(base64BestFace, SecurityUtils.buildKey(base64BestFace + currentTimeMillis, SecurityUtils.defaultKey()));
        } catch (Exception e) {
            Object[] decoded = new Object[1];
            decodeString(22 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (29283 - TextUtils.getCapsMode("", 0, 0)), (207 - ExpandableListView.getPackedPositionGroup(0L)), decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            // A signing failure is logged and returned as an error. Only failures from the
            // repository call are replaced with an empty ResponseFaceLogin.
            return Single.error(e);
        }
        stateIndex = (stateIndexRead + 79) % 128;
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> faceData = FaceProcessingUtils.toFloatMap(detectionData);
        Object[] extraKey = new Object[1];
        decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 20, (char) (58346 - View.resolveSize(0, 0)), (229 - Color.blue(0)), extraKey);
        // Any repository error becomes an empty ResponseFaceLogin, so subscribers get a value and
        // never an error from the login itself.
        return repository.loginFaceOneToNServerLiveness(signPayload, faceData, this.useLiveness, this.intent.getStringExtra(((String) extraKey[0]).intern()), currentTimeMillis).onErrorReturnItem(new ResponseFaceLogin());
    }

    private ObservableSource observeFace(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, detectionData}, -1316602236, 1316602240, System.identityHashCode(this));
    }

    private void handleNetworkError(Throwable throwable) throws Exception {
        stateIndexRead = (stateIndex + 19) % 128;
        if ((stateIndexRead % 2) == 0) {
            Timber.e(throwable);
            this.view.showNoNetworkMessage();
            throw null;
        }
        Timber.e(throwable);
        this.view.showNoNetworkMessage();
    }

    private boolean hasNoUserId() {
        stateIndexRead = (stateIndex + 105) % 128;
        // Only null counts as missing, so an empty userId is treated as present.
        if (this.userId == null) {
            stateIndexRead = (stateIndex + 69) % 128;
            stateIndex = (stateIndexRead + 67) % 128;
            if ((stateIndex % 2) != 0) {
                int fault = 92 / 0;
            }
            return true;
        }
        return false;
    }

    private void onDetectionData(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        dispatch(new Object[]{this, detectionData}, 1593550402, -1593550389, System.identityHashCode(this));
    }

    private Single<ResponseFaceLogin> loginOneToOne(@NonNull FaceProcessingUtils.DetectionData detectionData) {
        long currentTimeMillis = System.currentTimeMillis();
        String base64BestFace = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        String signPayload;
        try {
            signPayload = SecurityUtils.signPayload(base64BestFace, SecurityUtils.buildKey(base64BestFace + currentTimeMillis, SecurityUtils.defaultKey()));
        } catch (Exception e) {
            Object[] decoded = new Object[1];
            decodeString(22 + TextUtils.indexOf("", "", 0), (char) (AndroidCharacter.getMirror('0') + 29235), (208 + TextUtils.indexOf("", '0', 0, 0)), decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        String userId = this.userId;
        Map<String, Float> faceData = FaceProcessingUtils.toFloatMap(detectionData);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] extraKey = new Object[1];
        decodeString(20 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (58347 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1))), (229 + TextUtils.indexOf("", "", 0)), extraKey);
        // Unlike loginOneToN, this sends userId as stored, along with null in the fourth argument,
        // using the same signing and timestamp rules.
        Single<ResponseFaceLogin> onErrorReturnItem = repository.loginFaceOneToOne(userId, signPayload, faceData, null, this.useLiveness, this.intent.getStringExtra(((String) extraKey[0]).intern()), currentTimeMillis).onErrorReturnItem(new ResponseFaceLogin());
        stateIndexRead = (stateIndex + 103) % 128;
        return onErrorReturnItem;
    }

    private static Object notifySelfieComplete(Object[] args) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) args[0];
        stateIndexRead = (stateIndex + 27) % 128;
        if ((stateIndexRead % 2) == 0) {
            selfiePresenter.view.onSelfieCaptureComplete(selfiePresenter.describeFaceAuth(), selfiePresenter.describeLiveness());
            throw null;
        }
        selfiePresenter.view.onSelfieCaptureComplete(selfiePresenter.describeFaceAuth(), selfiePresenter.describeLiveness());
        return null;
    }

    private static Object matchByMode(Object[] args) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) args[1];
        FaceProcessingUtils.DetectionData otherData = (FaceProcessingUtils.DetectionData) args[2];
        // The Triple always holds a login result, a float and a liveness result. -1 marks the
        // slots a mode does not compute.
        switch (selfiePresenter.faceAuthMode) {
            case LOCAL: {
                RecogKitAndroid recogKitAndroid = selfiePresenter.recogManager.getRecogKitAndroid();
                Pair<String, Float> pair = null;
                TemplateModel templateModel = null;
                // Without a RecogKitAndroid, or when no template can be built, matchTemplate still
                // runs, but with a null template and a null pair.
                if (recogKitAndroid != null) {
                    stateIndex = (stateIndexRead + 31) % 128;
                    templateModel = RecogKitUtils.getTemplateFromDetectionData(selfiePresenter.recogManager.getRecogKitAndroid(), detectionData);
                    if (templateModel != null) {
                        stateIndexRead = (stateIndex + 99) % 128;
                        if ((stateIndexRead % 2) == 0) {
                            RecogKitUtils.predictFaceInfo(selfiePresenter.recogManager.getRecogKitAndroid(), templateModel.getTemplate());
                            throw null;
                        }
                        pair = RecogKitUtils.predictFaceInfo(selfiePresenter.recogManager.getRecogKitAndroid(), templateModel.getTemplate());
                    }
                }
                return selfiePresenter.matchTemplate(templateModel, pair);
            }
            case SERVER:
                // SERVER mode does face login over the network and fills the other two slots with
                // -1 placeholders.
                return Single.zip(selfiePresenter.loginOneToN(detectionData), Single.just(Float.valueOf(-1.0f)), Single.just(new ResponseLiveness(-1.0d)), Triple::new);
            default:
                // Any other mode returns placeholders at once without touching the network.
                return Single.just(new Triple(new ResponseFaceLogin(), Float.valueOf(-1.0f), new ResponseLiveness(-1.0d)));
        }
    }

    /**
     * The detection counter is reset before the new state is stored.
     */
    private void setProcessingState(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        stateIndex = (stateIndexRead + 41) % 128;
        this.detectionCounter.set((stateIndex % 2) != 0 ? 1 : 0);
        this.processingState = faceProcessingState;
        stateIndex = (stateIndexRead + 81) % 128;
        if ((stateIndex % 2) != 0) {
            throw null;
        }
    }

    private ResponseAddFace toErrorFace(Throwable throwable) throws Exception {
        stateIndexRead = (stateIndex + 123) % 128;
        if ((stateIndexRead % 2) == 0) {
            boolean noConnectivity = throwable instanceof NoConnectivityException;
            throw null;
        } else {
            // The no-network message appears for either connectivity exception type or whenever
            // the device reports offline. Any other throwable is still turned into a response.
            if ((throwable instanceof NoConnectivityException) || (throwable instanceof UnknownHostException) || !ConnectivityInterceptor.isOnline(this.view.getContext())) {
                this.view.showNoNetworkMessage();
            }
            // The failure becomes a ResponseAddFace carrying the throwable's description, so
            // downstream handles it as a response and not as a stream error.
            ResponseAddFace responseAddFace = new ResponseAddFace();
            responseAddFace.setError(ErrorUtils.describe(throwable));
            stateIndexRead = (stateIndex + 15) % 128;
            return responseAddFace;
        }
    }

    private ObservableSource livenessSource(SelfieScan.LivenessDetectionMode livenessDetectionMode, FaceProcessingUtils.DetectionData detectionData) throws Exception {
        stateIndexRead = (stateIndex + 73) % 128;
        Observable defer;
        if ((stateIndexRead % 2) == 0) {
            SelfiePresenter selfiePresenter = this;
            // defer postpones buildLivenessSource until subscription, so each subscriber gets a
            // freshly built liveness source.
            defer = Observable.defer(() -> selfiePresenter.buildLivenessSource(livenessDetectionMode, detectionData));
            int fault = 45 / 0;
        } else {
            SelfiePresenter selfiePresenter = this;
            defer = Observable.defer(() -> selfiePresenter.buildLivenessSource(livenessDetectionMode, detectionData));
        }
        stateIndex = (stateIndexRead + 61) % 128;
        if ((stateIndex % 2) != 0) {
            throw null;
        }
        return defer;
    }

    private Observable<?> observeDetection(FaceProcessingUtils.DetectionData detectionData) {
        stateIndexRead = (stateIndex + 63) % 128;
        SelfiePresenter selfiePresenter = this;
        // The second observeOn replaces the first, so onDetectionData runs on mDetectionScheduler
        // and not on the main thread.
        Observable<?> doOnNext = Observable.just(detectionData).observeOn(AndroidSchedulers.mainThread()).observeOn(mDetectionScheduler).doOnNext(emitted -> selfiePresenter.onDetectionData(emitted));
        stateIndexRead = (stateIndex + 63) % 128;
        return doOnNext;
    }

    private void onCaptureError(Throwable throwable) throws Exception {
        dispatch(new Object[]{this, throwable}, 352468303, -352468293, System.identityHashCode(this));
    }

    private static Object setDetectionData(Object[] args) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) args[1];
        stateIndex = (stateIndexRead + 63) % 128;
        if ((stateIndex % 2) != 0) {
            selfiePresenter.pendingData = detectionData;
            selfiePresenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
            Observable.empty();
            throw null;
        }
        // pendingData is volatile and is set before FACE_PROCESSING_STARTED is published, so
        // anything reacting to that state reads the new data.
        selfiePresenter.pendingData = detectionData;
        selfiePresenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        // The returned Observable is empty, so this step emits nothing downstream and only
        // completes.
        Observable empty = Observable.empty();
        stateIndexRead = (stateIndex + 41) % 128;
        return empty;
    }

}
