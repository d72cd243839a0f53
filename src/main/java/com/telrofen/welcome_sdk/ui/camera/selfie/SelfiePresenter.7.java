package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;

import kotlin.Triple;

import timber.log.a_2;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Counters driving the branch checks spread through this class
    private static int branchSeed;
    private static int branchState;

    private boolean maskCheckEnabled;
    private boolean blurCheckEnabled;
    private boolean glareCheckEnabled;
    private int attemptLimit;
    private float cropMargin;
    private boolean spoofCheckEnabled;
    private boolean faceCheckEnabled;
    private int attemptCount = 0;

    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final boolean captureDisabled;
    private final float recognitionThreshold;
    private final float minLivenessScore;

    /**
     * Starts the face login request for the given detection data and handles its result.
     */
    private Single<?> startFaceLogin(FaceProcessingUtils.DetectionData data) {
        int i = branchSeed + 9;
        branchState = i % 128;
        if (i % 2 == 0) {
            Single.just(data)
                    .observeOn(mDetectionScheduler)
                    .flatMap(faceData -> requestFaceLogin(faceData))
                    .doOnSuccess(ongoingData -> handleLoginResult(data, (Triple) ongoingData));
            throw null;
        }
        // The login request runs on the detection scheduler. The original detection data, not the
        // emitted value, is passed on so the result handler still has the frame.
        return Single.just(data)
                .observeOn(mDetectionScheduler)
                .flatMap(faceData -> requestFaceLogin(faceData))
                .doOnSuccess(ongoingData -> handleLoginResult(data, (Triple) ongoingData));
    }

    private void runDispatchedAction() {
        dispatch(new Object[]{this}, 1017730297, -1017730285, System.identityHashCode(this));
    }

    /**
     * Marks the response with the first failing quality check and counts failed attempts.
     * When the attempt limit is reached, a manual selfie check is requested.
     */
    private ObservableSource evaluateFace(ResponseAddFace face) throws Exception {
        // Only the first failing check sets the error. The order is recognition, face check,
        // spoof, blur, then mask, and each break skips the checks after it.
        checks: {
            // The recognition check runs only when a positive threshold is configured. A threshold
            // of zero or below disables it.
            if (recognitionThreshold > 0.0F) {
                branchState = (branchSeed + 93) % 128;
                if (!face.isRecognized()) {
                    int i = branchSeed + 115;
                    branchState = i % 128;
                    if (i % 2 == 0) {
                        face.setError(ErrorUtils.recognitionError());
                        int i1 = 28 / 0;
                        break checks;
                    }
                    face.setError(ErrorUtils.recognitionError());
                    break checks;
                }
            }
            if (faceCheckEnabled && face.isFaceCheckFailed()) {
                face.setError(ErrorUtils.faceCheckError());
            } else {
                if (spoofCheckEnabled) {
                    int i = branchState + 13;
                    branchSeed = i % 128;
                    if (i % 2 != 0) {
                        face.isSpoofCheckFailed();
                        throw null;
                    }
                    if (face.isSpoofCheckFailed()) {
                        face.setError(ErrorUtils.spoofCheckError());
                        break checks;
                    }
                }
                if (blurCheckEnabled) {
                    branchSeed = (branchState + 93) % 128;
                    if ((Boolean) ResponseAddFace.dispatch(new Object[]{face}, -799282648, 799282649,
                            System.identityHashCode(face))) {
                        face.setError(ErrorUtils.blurError());
                        branchState = (branchSeed + 89) % 128;
                        break checks;
                    }
                }
                if (maskCheckEnabled && face.hasFaceMask()) {
                    face.setError(ErrorUtils.maskError());
                }
            }
        }
        // A response counts as a failed attempt when any quality check set an error, when the
        // spoof score is -1.0 (the marker used when local spoof detection could not produce a
        // score), or when the spoof score is 0.5 or higher.
        if (face.hasError() || face.getSpoofScore() == -1.0 || face.getSpoofScore() >= 0.5) {
            // Responses with status code -2 are still returned but do not add to the attempt
            // count.
            if (face.getStatusCode() != -2) {
                int i = branchState + 101;
                branchSeed = i % 128;
                attemptCount = i % 2 != 0 ? attemptCount % 0 : attemptCount + 1;
            }
            // Once the failed attempts reach attemptLimit, the repository is told a manual selfie
            // check is needed, and the face is mapped together with that call's result instead of
            // being emitted directly.
            if (attemptCount == attemptLimit) {
                return getRepository().setManualSelfieCheckNeeded(true).flatMap(success -> mapToAddFace(face, success));
            }
        }
        return Observable.just(face);
    }

    @NonNull
    private String getCroppedSelfiePath() {
        branchState = (branchSeed + 37) % 128;
        String croppedSelfiePath = getRepository().getCroppedSelfiePath();
        branchState = (branchSeed + 9) % 128;
        return croppedSelfiePath;
    }

    private static Object predictConfidence(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
        int i = branchSeed + 11;
        branchState = i % 128;
        if (i % 2 == 0) {
            presenter.recogManager.getRecogKitAndroid();
            throw null;
        }
        // Without the recognition kit, no confidence can be predicted, so this throws an
        // IllegalStateException.
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(
                    presenter.recogManager.getRecogKitAndroid(), data);
            RecognitionFaceInfo info = RecogKitUtils.predictFace(presenter.recogManager.getRecogKitAndroid(),
                    faceInfoFromDetectionData);
            if (info != null) {
                return Single.just(info.getPredictionConfidence());
            }
            // -1.0 marks a face that could not be predicted. In LOCAL auth mode, this makes
            // handleLoginResult show an error.
            Single single = Single.just(-1.0F);
            branchState = (branchSeed + 125) % 128;
            return single;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i1 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38;
        char c = (char) (MotionEvent.axisFromString("") + 1);
        int i2 = 167 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os1 = new Object[1];
        decodeString(i1, c, i2, os1);
        String s = ((String) os1[0]).intern();
        throw new IllegalStateException(s);
    }

    /**
     * Creates observable of the ResponseAddFace for the given detection data and passes it to onLivenessResult(...).
     * In case that selfie capture is disabled in the config the capture completes and the empty observable will be returned.
     *
     * @param data the data used for the add face request
     * @return an observable of the ResponseAddFace
     * or empty observable when selfie capture is disabled.
     */
    private Observable<?> runLivenessDetection(SelfieScan.LivenessDetectionMode mode, FaceProcessingUtils.DetectionData data) {
        branchSeed = (branchState + 53) % 128;
        // With capture disabled, no add-face request is made. The view is told capture completed,
        // and the empty observable ends the chain without a liveness result.
        if (captureDisabled) {
            dispatch(new Object[]{this, data.bitmap}, -737324426, 737324435, System.identityHashCode(this));
            view.onSelfieCaptureComplete(getCroppedSelfiePath(), getFullFramePath());
            Observable observable = Observable.empty();
            int i = branchSeed + 117;
            branchState = i % 128;
            if (i % 2 == 0) {
                int i1 = 10 / 0;
            }
            return observable;
        }

        // The add-face request runs on the detection scheduler. Its result is moved to the main
        // thread before onLivenessResult, which works with the view.
        return Observable.just(data)
                .observeOn(mDetectionScheduler)
                .flatMap(faceData -> requestAddFace(mode, faceData))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(responseAddFace
                        -> onLivenessResult(data, (ResponseAddFace) responseAddFace));
    }

    private void handleLoginResult(FaceProcessingUtils.DetectionData data, Triple ongoingData) throws Exception {
        branchState = (branchSeed + 121) % 128;

        // The Triple holds the login response, the prediction confidence as a Float, and the
        // liveness response, in that order. Any other layout fails these casts.
        ResponseFaceLogin response = (ResponseFaceLogin) ongoingData.getFirst();

        String txId = response.transactionId;

        float Confidence = ((Float) ongoingData.getSecond()).floatValue();
        float spoofScore = (float) ((ResponseLiveness) ongoingData.getThird()).getScore();

        switch (faceAuthMode) {
            case LOCAL: {
                // LOCAL mode needs both a predicted confidence and a spoof score. If either is the
                // -1.0 marker, an error is shown and no login result is dispatched.
                if (Confidence != -1.0F) {
                    branchSeed = (branchState + 105) % 128;
                    if (spoofScore != -1.0F) {
                        Object[] os = new Object[5];
                        os[0] = this;
                        boolean faceMatch = isFaceMatch(Confidence);
                        boolean spoofAttempt = isSpoofAttempt(spoofScore);
                        FaceLoginResult result = new FaceLoginResult(faceMatch);
                        os[1] = faceMatch;
                        os[2] = spoofAttempt;
                        // Local checks produce no mask result, so the mask slot stays null. The
                        // SERVER branch passes hasFaceMask in the same slot.
                        os[3] = null;
                        os[4] = result;
                        dispatch(os, 767665792, -767665789, System.identityHashCode(this));
                        break;
                    }
                }
                int i = TextUtils.lastIndexOf("", '0') + 62;
                char c = (char) Gravity.getAbsoluteGravity(0, 0);
                int i1 = View.getDefaultSize(0, 0) + 818;
                Object[] os = new Object[1];
                decodeString(i, c, i1, os);
                showError(((String) os[0]).intern());
                break;
            }
            case SERVER: {
                // handleFaceMatch is called only when the glare check is enabled and the server
                // reported a match. The result below is dispatched either way.
                if (glareCheckEnabled) {
                    int i = branchState + 45;
                    int i1 = i % 128;
                    branchSeed = i1;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    if (response.faceMatch) {
                        i1 += 47;
                        branchState = i1 % 128;
                        handleFaceMatch(response);
                    }
                }

                // A server response without a customerId shows an error, and no login result is
                // dispatched.
                if (response.customerId == null) {
                    int i = TextUtils.indexOf("", "", 0, 0) + 122;
                    char c = (char) (43158 - MotionEvent.axisFromString(""));
                    int i1 = Color.rgb(0, 0, 0) + 16777912;
                    Object[] os = new Object[1];
                    decodeString(i, c, i1, os);
                    showError(((String) os[0]).intern());
                    break;
                }

                Object[] os = new Object[5];
                os[0] = this;
                os[1] = response.faceMatch;
                os[2] = response.spoofAttempt;
                os[3] = response.hasFaceMask;
                os[4] = ResponseFaceLoginKt.toFaceLoginResult(response);
                dispatch(os, 767665792, -767665789, System.identityHashCode(this));
                break;
            }
            // An unhandled auth mode dispatches nothing, but the authentication log below can
            // still run.
            default:
                break;
        }

        // Authentication details, including the customer id and both scores, are logged only when
        // the internal config enables it.
        if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
            int i = 30 - (ViewConfiguration.getTapTimeout() >> 16);
            char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            int i1 = View.combineMeasuredStates(0, 0) + 879;
            Object[] os = new Object[1];
            decodeString(i, c, i1, os);
            a_2.d(((String) os[0]).intern(), response.customerId);
            int i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
            char c1 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int i3 = 909 - Color.argb(0, 0, 0, 0);
            Object[] logArgs = new Object[9];
            logArgs[0] = this;
            logArgs[1] = txId;
            logArgs[2] = data;
            Object[] os1 = new Object[1];
            decodeString(i2, c1, i3, os1);
            logArgs[3] = Confidence;
            logArgs[4] = spoofScore;
            logArgs[5] = ((String) os1[0]).intern();
            logArgs[6] = response.customerId;
            logArgs[7] = scaleX;
            logArgs[8] = scaleY;
            dispatch(logArgs, 168535977, -168535976, System.identityHashCode(this));
        }
    }

    private static Object checkLocalSpoof(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
        ResponseAddFace face = new ResponseAddFace();
        // Local spoof checking needs the recognition kit. Without it, an IllegalStateException is
        // thrown instead of an observable being returned.
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            if (data.face != null) {
                FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
                Bitmap bitmap = data.bitmap;
                MagicCrop crop = new MagicCrop(faceLandmarksState, bitmap, true, presenter.cropMargin);
                // Without a face crop, no spoof score is set here and no image is saved.
                if (crop.getFaceCrop() != null) {
                    branchSeed = (branchState + 107) % 128;
                    Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face);
                    File imagesDirectory = presenter.getRepository().getImagesDirectory();
                    int i = KeyEvent.getDeadChar(0, 0) + 6;
                    char c = (char) (11680 - KeyEvent.keyCodeFromString(""));
                    int i1 = 162 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] os1 = new Object[1];
                    decodeString(i, c, i1, os1);
                    BitmapUtils.saveBitmapToFile(faceBitmap, imagesDirectory, ((String) os1[0]).intern());
                    // The cropped face bitmap is recycled right after it is saved, because only
                    // data.bitmap and the MagicCrop are used for spoof detection.
                    faceBitmap.recycle();
                    float detectSpoof;
                    try {
                        detectSpoof = presenter.recogManager.getFacePadKitAndroid()
                                .detectSpoof(data.bitmap, crop.getFaceCrop(), 1);
                        branchState = (branchSeed + 11) % 128;
                    } catch (RecogKitInvalidInputException e) {
                        a_2.g(e);
                        // When spoof detection rejects its input or fails, the score becomes -1.0,
                        // which is later treated as a failed liveness check rather than a pass.
                        detectSpoof = -1.0F;
                    } catch (RecogKitProcessException e) {
                        a_2.g(e);
                        detectSpoof = -1.0F;
                    } finally {
                        // The face crop is released whether detection succeeded or threw.
                        crop.release();
                    }
                    face.setSpoofScore(detectSpoof);
                    branchSeed = (branchState + 13) % 128;
                }
            }
            // The face is submitted only when there is no error, a spoof score was produced, and
            // that score is below 0.5. Every other outcome falls through to the failure path
            // below.
            if (!face.hasError() && face.getSpoofScore() != -1.0) {
                int i = branchState + 81;
                branchSeed = i % 128;
                if (i % 2 != 0) {
                    double score = face.getSpoofScore();
                    int i1 = 24 / 0;
                    if (!(score >= 0.5)) {
                        return presenter.submitFace(data);
                    }
                } else if (!(face.getSpoofScore() >= 0.5)) {
                    return presenter.submitFace(data);
                }
            }
            // One attempt before the limit, switch both checks to the server
            if (++presenter.attemptCount == presenter.attemptLimit - 1) {
                presenter.setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                presenter.setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
            EventUtils.sendEvent(presenter.getRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, map);
            return Observable.just(face);
        }
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42;
        char c = (char) ExpandableListView.getPackedPositionType(0L);
        int i1 = View.resolveSizeAndState(0, 0, 0) + 119;
        Object[] os1 = new Object[1];
        decodeString(i, c, i1, os1);
        String s = ((String) os1[0]).intern();
        throw new IllegalStateException(s);
    }

    private Single<Float> getPredictionConfidence(FaceProcessingUtils.DetectionData data) {
        return (Single) dispatch(new Object[]{this, data}, 1881341687, -1881341679, System.identityHashCode(this));
    }

    /**
     * Runs the face login, unless it is skipped, in which case the liveness check starts directly.
     *
     * @param data is a detection data of cropped face bitmap and it's metadata like rect and landmarks
     */
    private Single<?> startSelfieCheck(FaceProcessingUtils.DetectionData data) {
        // When face login is skipped, the liveness check starts directly and no login request is
        // made.
        if (isFaceLoginSkipped()) {
            int i = branchState + 25;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                Single<?> livenessCheck = startLivenessCheck(data);
                int i1 = 13 / 0;
                return livenessCheck;
            }
            return startLivenessCheck(data);
        }
        Single<?> single = startFaceLogin(data);
        branchSeed = (branchState + 9) % 128;
        return single;
    }
}
