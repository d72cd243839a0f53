package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private final CompositeDisposable disposables;
    private Disposable timerSubscription;

    private float cropScale;
    private int pendingCount;
    private boolean blurCheckDone;

    /**
     * The thresholds are final, so the spoof, mask and recognition decisions stay fixed for the
     * lifetime of this presenter.
     */
    private final float spoofThreshold;
    private final float maskThreshold;
    private final float recognitionThreshold;

    /**
     * SERVER is the default, so the mask flag is reported unless the mode is changed.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private static int counterCurrent;
    private static int counterNext;

    /**
     * The faces are read on the io scheduler and delivered on the main thread. The subscription is
     * kept in disposables, so clearing that container cancels the load.
     */
    private void loadFaces() {
        int i = counterNext + 33;
        counterCurrent = i % 128;
        if (i % 2 == 0) {
            disposables.add(getRepository().getFaces()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(faces -> onFacesLoaded(faces)));
            throw null;
        }
        disposables.add(getRepository().getFaces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faces -> onFacesLoaded(faces)));
        int i1 = counterNext + 107;
        counterCurrent = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Schedules work only in test mode. After 2000 ms, runTestModeFlow runs on the main thread,
     * and a timer error goes to the handler with the same runnable. Outside test mode this does
     * nothing.
     */
    private void scheduleBlurCheck() {
        counterCurrent = (counterNext + 31) % 128;
        if (IncodeWelcome.getInstance().isTestMode()) {
            int i = counterCurrent + 59;
            counterNext = i % 128;
            if (i % 2 != 0) {
                Runnable runnable = () -> runTestModeFlow();
                disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> onTestTimerFired(runnable, l), e -> onTestTimerError(runnable, e)));
                throw null;
            }
            Runnable runnable = () -> runTestModeFlow();
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> onTestTimerFired(runnable, l), e -> onTestTimerError(runnable, e)));
            counterCurrent = (counterNext + 77) % 128;
        }
    }

    /**
     * Needs the recognition kit to be present, otherwise it throws IllegalStateException. The
     * spoof score is computed at call time, not on subscription, because Single.just wraps a value
     * that already exists.
     */
    private Single<ResponseLiveness> checkLiveness(FaceProcessingUtils.DetectionData data) {
        int i = counterCurrent + 99;
        counterNext = i % 128;
        if (i % 2 != 0) {
            recogManager.getRecogKitAndroid();
            throw null;
        }
        if (recogManager.getRecogKitAndroid() != null) {
            // The crop rectangle comes from the face landmarks scaled by cropScale, so changing
            // cropScale changes the region the spoof check sees.
            MagicCrop crop = new MagicCrop(data.faceLandmarksState, data.bitmap, true, cropScale);
            float value;
            try {
                value = recogManager.getFacePadKitAndroid().detectSpoof(data.bitmap, crop.getCropRect(), 1);
                counterCurrent = (counterNext + 125) % 128;
            } catch (RecogKitInvalidInputException e) {
                Timber.g(e);
                value = -1f;
            } catch (RecogKitProcessException e) {
                Timber.g(e);
                value = -1f;
            }
            return Single.just(new ResponseLiveness(value));
        }
        int keyA = TextUtils.indexOf("", "", 0) + 43;
        char keyC = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int keyB = (ViewConfiguration.getTouchSlop() >> 8) + 119;
        Object[] out = new Object[1];
        decodeString(keyA, keyC, keyB, out);
        throw new IllegalStateException(((String) out[0]).intern());
    }

    /**
     * Requests the template with the login token, type FACE and origin LOGIN. On success the face
     * is stored locally; on failure onFaceTemplateError handles it.
     */
    private void saveFaceTemplate(ResponseFaceLogin response) {
        counterCurrent = (counterNext + 117) % 128;
        disposables.add(getRepository().getFaceTemplate(response.token, TemplateType.FACE.getValue(), TemplateOrigin.LOGIN.getValue(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(template -> storeFace(response, template), e -> onFaceTemplateError(e)));
        int i = counterCurrent + 87;
        counterNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Pairs the fetched template with the customer id from the same login response, so both must
     * come from one login.
     */
    private void storeFace(ResponseFaceLogin response, ResponseFaceTemplate template) throws Exception {
        FaceInfo face = new FaceInfo(0L, template.getTemplateId(), template.getTemplate(), response.customerId);
        getRepository().addFace(face);
        counterNext = (counterCurrent + 111) % 128;
    }

    /**
     * Merges the server login response, the face-match score and the local liveness result into
     * one outcome. The match flag always comes from the server response, whatever the auth mode.
     */
    private void handleDetection(FaceProcessingUtils.DetectionData data, Triple<ResponseFaceLogin, Float, ResponseLiveness> triple) throws Exception {
        ResponseFaceLogin result = triple.getFirst();
        boolean spoof = result.spoofAttempt;
        float faceMatchScore = triple.getSecond();
        float livenessScore = (float) triple.getThird().getLivenessScore();
        String transactionId = result.transactionId;
        Boolean mask = null;

        // In LOCAL mode the server's spoof flag is replaced by the local liveness comparison, and
        // a spoof clears the transaction id to an empty string.
        if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
            int i = counterCurrent + 61;
            counterNext = i % 128;
            if (i % 2 != 0) {
                isAboveSpoofThreshold(livenessScore);
                throw null;
            }
            spoof = isAboveSpoofThreshold(livenessScore);
            if (spoof) transactionId = "";
        }

        // Authentication details are logged only when the internal config enables it. Both
        // thresholds are logged with the scores so the outcome can be traced.
        if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
            counterCurrent = (counterNext + 87) % 128;
            int key = 21 - KeyEvent.getDeadChar(0, 0);
            char keyC = (char) (19663 - View.getDefaultSize(0, 0));
            int keyB = 619 - MotionEvent.axisFromString("");
            Object[] out = new Object[1];
            decodeString(key, keyC, keyB, out);
            Timber.d(((String) out[0]).intern(), result.customerId);

            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int key2 = 8 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            char keyC2 = (char) Drawable.resolveOpacity(0, 0);
            int keyB2 = 640 - TextUtils.indexOf("", '0', 0);
            Object[] out2 = new Object[1];
            decodeString(key2, keyC2, keyB2, out2);
            String label = ((String) out2[0]).intern();

            // Logs the authentication details through the indirect member dispatcher.
            Object[] logArgs = new Object[9];
            logArgs[0] = this;
            logArgs[1] = transactionId;
            logArgs[2] = data;
            logArgs[3] = faceMatchScore;
            logArgs[4] = livenessScore;
            logArgs[5] = label;
            logArgs[6] = result.customerId;
            logArgs[7] = faceMatchThreshold;
            logArgs[8] = livenessThreshold;
            dispatch(logArgs, 168535977, -168535976, System.identityHashCode(this));
        }

        boolean match = result.faceMatch;
        // The mask flag is filled only in SERVER mode. In any other mode it stays null, so
        // whatever receives the dispatched result must accept a null mask.
        if (faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
            int i = counterNext + 13;
            counterCurrent = i % 128;
            if (i % 2 == 0) {
                mask = result.hasFaceMask;
                int crash = 10 / 0;
            } else {
                mask = result.hasFaceMask;
            }
        }

        Object[] resultArgs = new Object[5];
        resultArgs[0] = this;
        FaceLoginResult faceLoginResult = ResponseFaceLoginKt.toFaceLoginResult(result);
        resultArgs[1] = match;
        resultArgs[2] = spoof;
        resultArgs[3] = mask;
        resultArgs[4] = faceLoginResult;
        dispatch(resultArgs, 767665792, -767665789, System.identityHashCode(this));
    }

    /**
     * Uses a strict comparison, so a score equal to the threshold is not a spoof. With a threshold
     * of 0.5, a score of 0.5 gives false and 0.51 gives true.
     */
    private boolean isAboveSpoofThreshold(double livenessScore) {
        if (livenessScore > spoofThreshold) {
            counterNext = (counterCurrent + 87) % 128;
            int i = counterNext + 41;
            counterCurrent = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the spoof check, this one is inclusive: with a threshold of 0.5, a score of exactly
     * 0.5 counts as masked.
     */
    private boolean isMasked(float maskScore) {
        if (maskScore >= maskThreshold) {
            counterCurrent = (counterNext + 91) % 128;
            return true;
        }
        int i = counterNext + 7;
        counterCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * args[0] must be a Throwable, or the cast throws ClassCastException. Always returns null.
     */
    private static Object logErrorArgs(Object[] args) {
        Throwable e = (Throwable) args[0];
        counterCurrent = (counterNext + 11) % 128;
        int key = Gravity.getAbsoluteGravity(0, 0) + 26;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char keyC = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40230);
        int keyB = TextUtils.getOffsetAfter("", 0) + 571;
        Object[] out = new Object[1];
        decodeString(key, keyC, keyB, out);
        Timber.h(e, ((String) out[0]).intern());
        int i = counterNext + 101;
        counterCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * args[0] must be a ResponseSuccess. Only its success flag is logged.
     */
    private static Object logSuccessArgs(Object[] args) {
        Object[] logArgs = new Object[1];
        ResponseSuccess success = (ResponseSuccess) args[0];
        counterCurrent = (counterNext + 27) % 128;
        int key = 23 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char keyC = (char) (21381 - ExpandableListView.getPackedPositionType(0L));
        int keyB = 548 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeString(key, keyC, keyB, out);
        String message = ((String) out[0]).intern();
        logArgs[0] = success.isSuccess();
        Timber.d(message, logArgs);
        int i = counterNext + 37;
        counterCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Logs the tick, then restarts face detection with the same flag that was given to
     * scheduleRetry.
     */
    private void onTimerTick(boolean z, Long l) throws Exception {
        int i = counterCurrent + 77;
        counterNext = i % 128;
        if (i % 2 != 0) {
            TextUtils.getOffsetBefore("", 0);
            char keyC = (char) Color.alpha(1);
            int keyB = 6766 << Color.red(0);
            Object[] out = new Object[1];
            decodeString(0, keyC, keyB, out);
            Timber.d(((String) out[0]).intern(), new Object[1]);
        } else {
            int key = TextUtils.getOffsetBefore("", 0) + 40;
            char keyC = (char) Color.alpha(0);
            int keyB = 443 - Color.red(0);
            Object[] out = new Object[1];
            decodeString(key, keyC, keyB, out);
            Timber.d(((String) out[0]).intern());
        }
        startFaceDetection(z);
    }

    /**
     * The delay is given in seconds. The timer runs on the io scheduler and ticks on the main
     * thread. It is held in timerSubscription rather than in disposables, so it is cancelled
     * through that field.
     */
    private void scheduleRetry(boolean z, int i) {
        int n = counterNext + 81;
        counterCurrent = n % 128;
        if (n % 2 == 0) {
            timerSubscription = Observable.timer(i, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> onTimerTick(z, l), e -> ignoreError(e));
            throw null;
        }
        timerSubscription = Observable.timer(i, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> onTimerTick(z, l), e -> ignoreError(e));
    }

    /**
     * Lazy until subscribed. Login runs on mDetectionScheduler, and handleDetection runs as a side
     * effect of a successful login. Its exceptions turn the Single into an error.
     */
    private Single<?> runDetection(FaceProcessingUtils.DetectionData detectionData) {
        int i = counterCurrent + 75;
        counterNext = i % 128;
        if (i % 2 != 0) {
            Single.just(detectionData).observeOn(mDetectionScheduler)
                    .flatMap(data -> loginWithFace(detectionData, data))
                    .doOnSuccess(triple -> handleDetection(detectionData, triple));
            throw null;
        }
        Single single = Single.just(detectionData).observeOn(mDetectionScheduler)
                .flatMap(data -> loginWithFace(detectionData, data))
                .doOnSuccess(triple -> handleDetection(detectionData, triple));
        counterNext = (counterCurrent + 119) % 128;
        return single;
    }

    private static void logSuccess(ResponseSuccess success) throws Exception {
        counterNext = (counterCurrent + 65) % 128;
        int key = (ViewConfiguration.getEdgeSlop() >> 16) + 23;
        char keyC = (char) (32224 - Gravity.getAbsoluteGravity(0, 0));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int keyB = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 597;
        Object[] out = new Object[1];
        decodeString(key, keyC, keyB, out);
        Timber.d(((String) out[0]).intern(), success.isSuccess());
        counterCurrent = (counterNext + 1) % 128;
    }

    private static void logError(Throwable throwable) throws Exception {
        int i = counterNext + 11;
        counterCurrent = i % 128;
        int parity = i % 2;
        Timber.e(throwable);
        if (parity == 0) {
            throw null;
        }
    }

    private static void onCheckResult(Boolean bl) throws Exception {
        dispatch(new Object[]{bl}, 301843590, -301843585, (int) System.currentTimeMillis());
    }

    /**
     * Having an error consumer keeps timer failures from reaching RxJava's global error handler as
     * an unhandled-error exception.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
        counterCurrent = (counterNext + 93) % 128;
    }

    private static void logProcessingError(Throwable throwable) throws Exception {
        counterNext = (counterCurrent + 13) % 128;
        int key = 26 - (ViewConfiguration.getTapTimeout() >> 16);
        char keyC = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 52111);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int keyB = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 521;
        Object[] out = new Object[1];
        decodeString(key, keyC, keyB, out);
        Timber.h(throwable, ((String) out[0]).intern());
        int i = counterNext + 85;
        counterCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
