/*
 * Drives a selfie camera screen: preview frames are filtered for light, checked for one usable
 * face in a fixed order (landmarks, crop, position, head angle, lenses, mask, closed eyes, blur),
 * and each state is published to the view with repeats dropped. Accepted frames are saved to the
 * images directory and feed either on-device recognition and spoof scoring or server add-face and
 * login requests, chosen by mode, faceAuthMode and livenessMode. Many helpers are reached through
 * the static dispatch method with numeric ids instead of direct calls. prepare and
 * startFaceDetection read the configured modes and capture settings, so the setters must run
 * before them.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.io.File;
import kotlin.Triple;
import timber.log.a_2;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import android.view.Gravity;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import java.net.UnknownHostException;
import java.util.Map;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import java.util.HashMap;
import android.graphics.drawable.Drawable;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;


public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static final byte[] keyBytes = null;
    private static final int keyOffset = 0;
    private static int scratchA;
    private static int scratchB;
    private static int stateIndexA;
    private static int stateIndexB;
    private static char[] decodedChars;
    private static long seedValue;

    static {
        try {
            initStatics();
            scratchA = 0;
            scratchB = 1;
            stateIndexA = 0;
            stateIndexB = 1;
            // Character table decoded from the embedded ISO-8859-1 bytes
            char[] cs = new char[1055];
            ByteBuffer.wrap(""
                            .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1055);
            decodedChars = cs;
            seedValue = -6925287944262968873L;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Failed-attempt count. evaluateFace and checkLocalSpoof increment it and compare it with
     * attemptLimit. showEnrollResult compares it with maxAttempts to decide whether a retry is
     * still offered.
     */
    private int attemptCount;
    private Disposable frameDisposable;
    private Intent resultIntent;
    /**
     * Target of emitBitmap; while it is null, emitBitmap does nothing.
     */
    private PublishSubject<Bitmap> frameSubject;
    private boolean spoofFlagSet;
    private boolean livenessCheckEnabled;
    private boolean livenessProcessed;
    private String labelText;
    private int recognitionAttempts;
    private Disposable timerDisposable;
    private long lastTimestamp;
    private float scaleFactor;
    private FaceProcessingUtils.FaceProcessingState processingState;
    private boolean themeFlag;
    /**
     * Latest manual-capture detection result, written on the main thread by onDetectionDataReady
     * and returned by getDetectionData. It is volatile so that a read from another thread sees the
     * most recent write.
     */
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private boolean introScreenShown;
    private boolean blurEnabled;
    private ArrayList<String> messageQueue;
    private FacePositionConstraint positionConstraint;
    private boolean spoofDetected;
    private Integer themeIndex;
    private int spoofAttempts = 0;
    /**
     * Scan mode read by prepare, getProcessingText and onIdealCaptureEnvironmentFound. setMode
     * ignores null, so the default stays until a non-null mode arrives.
     */
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    /**
     * Only getProcessingText reads this value: for FACE_RECOGNITION, LOCAL here together with
     * LOCAL liveness selects the on-device processing text.
     */
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Starts as SERVER. setFaceAuthMode, switchToManualCapture, checkLocalSpoof and trainFaces can
     * change it. buildVerificationSource, matchByMode, handleLoginResult and handleDetection
     * branch on it.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean processingEnabled = true;
    private Boolean themeFlagBoxed;
    private LinkedList<SelfieScanFrameLogs.FramesData> framesQueue;
    private Boolean blurDetected;
    private FaceProcessingUtils.FaceProcessingState previousState;
    /**
     * Receives capture-flow calls such as shutter visibility, voice-over checks, enrollment
     * feedback and login completion. Detection states and failure notices go through contractView
     * instead.
     */
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger frameCounter;
    /**
     * Holds the subscriptions of the pipelines this presenter starts, so that one clear call in
     * onDestroy cancels them all.
     */
    private final CompositeDisposable disposables;
    private final CompositeDisposable exitDisposables;
    private final boolean localizationFlag;
    private final float livenessThreshold;
    private final float qualityThreshold;
    private final float maskThreshold;
    private static int flowCounter;
    private static int flowCounterPeer;
    private int frameCount;
    /**
     * When true, evaluateFace turns a blur result reported for the add-face response into a blur
     * error.
     */
    private boolean blurCheckEnabled;
    /**
     * When true, handleLoginResult passes a server face match to handleFaceMatch before delivering
     * the result.
     */
    private boolean glareCheckEnabled;
    /**
     * Padding given to both MagicCrop instances built in detectFace.
     */
    private float cropPadding;
    private boolean maskCheckEnabled;
    /**
     * Detection data passed to requestLiveness when matchTemplate or buildLoginResult builds a
     * local-recognition result.
     */
    private volatile FaceProcessingUtils.DetectionData currentDetectionData;
    private boolean lensesCheckEnabled;
    /**
     * Normalized bounds that a face must lie inside. It is set by setFacePositionConstraint; while
     * it is null, detectFace skips the position check entirely.
     */
    private FacePositionConstraint faceConstraint;
    /**
     * Set to true when detectFace reports GET_READY.
     */
    private boolean readyReached;
    private SelfieScan.Mode scanMode = SelfieScan.Mode.getDefault();
    /**
     * Brightness threshold that validateLight hands to checkLightLevel for every preview frame.
     */
    private final float lightThreshold;
    private final float sharpnessThreshold;

    private void emitBitmap (final Bitmap rawBitmap) {
        if (frameSubject != null) {
            frameSubject.onNext(rawBitmap);
        }
    }

    /**
     * Routes the bitmap through the static dispatch method. showEnrollResult and
     * runLivenessDetection use the same id pair with a captured bitmap.
     */
    private void dispatchFrame(final Bitmap rawBitmap) {
        // Handled through the class's static dispatcher
        dispatch(new Object[]{this, rawBitmap}, -737324426, 737324435, System.identityHashCode(this));
    }

    /**
     * Runs the full per-frame face analysis and returns DetectionData with a result state. Every
     * return goes through setStateAndLandmarkState. The checks run in a fixed order and the first
     * failing one decides the state. A face object is attached only when every check passes and
     * the state is FACE_DETECTED.
     */
    private FaceProcessingUtils.DetectionData detectFace(Bitmap bitmap) {
        final FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        // Both angles start at Float.MAX_VALUE, so a frame without a face never keeps the previous
        // frame's yaw and roll.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;

        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);

        FaceProcessingUtils.FaceProcessingState state;
        if (detectionData.detectedFaces.isEmpty()) {
            state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            // Only the first face in the detector's list is analysed; any further faces have no
            // effect on the state.
            Face largestFace = detectionData.detectedFaces.get(0);
            FaceProcessingUtils.FaceLandmarksState landmarkState = FaceUtils.getLandmarkState(largestFace);
            headYAngle = largestFace.yaw;
            headZAngle = largestFace.roll;

            final int imageWidth = detectionData.bitmap.getWidth();
            final int imageHeight = detectionData.bitmap.getHeight();
            // Face bounds become fractions of the frame size so they can be compared with the
            // constraint. For a 640x480 frame and a rect at x=160, y=120 that is 320 wide and 240
            // high, the bounds are left 0.25, top 0.25, right 0.75 and bottom 0.75.
            final float faceLeft = largestFace.rect.x / ((float) imageWidth);
            final float faceTop = largestFace.rect.y / ((float) imageHeight);
            final float faceRight = (largestFace.rect.x + largestFace.rect.width) / ((float) imageWidth);
            final float faceBottom = (largestFace.rect.y + largestFace.rect.height) / ((float) imageHeight);

            // Without the landmarks needed for recognition, the frame ends as NO_LANDMARKS with no
            // face, before any crop is built.
            if (!landmarkState.recognitionLandmarksDetected()) {
                return setStateAndLandmarkState(detectionData,
                        FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS,
                        null,
                        landmarkState);
            } else {
                // A crop built with false as its flag validates the face. Any result other than
                // FACE_DETECTED becomes the frame's state and ends the analysis. Otherwise state
                // holds FACE_DETECTED from here on unless a later check replaces it.
                state = new MagicCrop(landmarkState, detectionData.bitmap, false, cropPadding).validate();
                if (state != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    return setStateAndLandmarkState(detectionData,
                            state,
                            null,
                            landmarkState);
                }
            }

            // All four edges must lie inside the constraint. With minX 0.1, maxX 0.9, minY 0.1 and
            // maxY 0.9, the face above passes, while a face whose right edge is 0.95 becomes
            // FACE_NOT_IN_CONSTRAINT. A null constraint accepts any position.
            if (faceConstraint == null || faceLeft >= faceConstraint.getMinX() && faceRight <= faceConstraint.getMaxX() && faceTop >= faceConstraint.getMinY() && faceBottom <= faceConstraint.getMaxY()) {
                boolean showGetReady = shouldShowGetReady();
                // GET_READY takes priority over the angle checks. Otherwise a yaw or roll beyond
                // 15 degrees in either direction rejects the frame; exactly 15 still passes.
                if (showGetReady || Math.abs(headYAngle) > 15.0F || Math.abs(headZAngle) > 15.0F) {
                    if (showGetReady) {
                        state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                        readyReached = true;
                        largestFace = null;
                        updateCheckStatus(true, 2);
                    } else {
                        // Yaw is tested before roll, so a frame that is both turned and tilted
                        // reports the turn. Yaw 20 gives FACE_ROTATED_RIGHT, yaw -20 gives
                        // FACE_ROTATED_LEFT, and yaw 5 with roll 18 gives FACE_TILTED_LEFT.
                        if (Math.abs(headYAngle) > 15.0F) {
                            state = headYAngle > 0 ? FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT :
                                    FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                        } else {
                            state = headZAngle > 0 ?
                                    FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT :
                                    FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                        }
                        int length = 30 - View.getDefaultSize(0, 0);
                        char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int offset = 271 - KeyEvent.getDeadChar(0, 0);
                        Object[] messageHolder = new Object[1];
                        decodeString(length, key, offset, messageHolder);
                        // The face's roll and yaw are read for a_2.l together with the decoded
                        // text. This must happen before the next line clears the reference.
                        a_2.l(((String) messageHolder[0]).intern(), largestFace.roll, largestFace.yaw);
                        largestFace = null;
                    }

                } else {
                    // The face is in place and straight. Its size goes to a_2.d with decoded text,
                    // then one attribute detection serves the lenses, mask and closed-eyes checks.
                    int length = View.resolveSize(0, 0) + 40;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int offset = 301 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] messageHolder = new Object[1];
                    decodeString(length, key, offset, messageHolder);
                    a_2.d(((String) messageHolder[0]).intern(), largestFace.rect.width, largestFace.rect.height);
                    FaceAttributes attr = detectFaceAttributes(recogManager, detectionData.bitmap, landmarkState);

                    // Only enabled checks run, in the order lenses, mask, closed eyes. The first
                    // hit sets the state and drops the face. Only the lenses case also calls
                    // updateCheckStatus(false, 3).
                    if (lensesCheckEnabled && faceHasLenses(attr)) {
                        state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                        updateCheckStatus(false, 3);
                        largestFace = null;
                    } else if (maskCheckEnabled && faceHasMask(attr)) {
                        state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                        largestFace = null;
                    } else if (closedEyesCheckEnabled && faceHasClosedEyes(attr, landmarkState)) {
                        state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                        largestFace = null;
                    } else {
                        // A second crop, built with true, supplies the bitmap that isBlurred
                        // judges. When it is not blurred, state keeps the FACE_DETECTED value and
                        // largestFace stays set; this is the only path that returns a face.
                        final MagicCrop magicCrop = new MagicCrop(landmarkState, detectionData.bitmap, true, cropPadding);
                        Bitmap faceBitmapGrayScale = magicCrop.getCroppedBitmap();
                        if (isBlurred(faceBitmapGrayScale)) {
                            state = FaceProcessingUtils.FaceProcessingState.BLURRED_CROP;
                            largestFace = null;
                        } else {
                            int sharpLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                            char sharpKey = (char) TextUtils.getCapsMode("", 0, 0);
                            int sharpOffset = AndroidCharacter.getMirror('0') + 293;
                            Object[] sharpHolder = new Object[1];
                            decodeString(sharpLength, sharpKey, sharpOffset, sharpHolder);
                            a_2.d(((String) sharpHolder[0]).intern());
                        }
                        // The crop is released after the blur decision on both outcomes, so no
                        // crop outlives this frame.
                        magicCrop.release();
                    }
                }
            } else {
                // Face outside the constraint: two decoded texts go to a_2.k and a_2.i, the second
                // with the constraint object. The frame then becomes FACE_NOT_IN_CONSTRAINT
                // without a face.
                int length = 22 - (ViewConfiguration.getTouchSlop() >> 8);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (26983 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int offset = Color.green(0) + 357;
                Object[] messageHolder = new Object[1];
                decodeString(length, key, offset, messageHolder);
                a_2.k(((String) messageHolder[0]).intern());
                int constraintLength = 36 - KeyEvent.normalizeMetaState(0);
                char constraintKey = (char) (TextUtils.getOffsetAfter("", 0) + 64212);
                int constraintOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 379;
                Object[] constraintHolder = new Object[1];
                decodeString(constraintLength, constraintKey, constraintOffset, constraintHolder);
                a_2.i(((String) constraintHolder[0]).intern(), faceConstraint);
                state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                largestFace = null;
            }

            // Stores the chosen state, the face (null unless every check passed) and the landmark
            // state together.
            return setStateAndLandmarkState(detectionData, state, largestFace, landmarkState);
        }

        // No face was found: NO_FACE with neither a face nor landmarks.
        return setStateAndLandmarkState(detectionData, state, null, null);
    }

    /**
     * Returns false for a frame that isTooDark rejects at the given threshold. Before that it runs
     * the dispatch step that runDispatchedAction also uses and clears the processing-in-progress
     * flag, so the frame is dropped. For an accepted frame while processingState is still EMPTY,
     * NO_FACE is published first so the view leaves its initial state.
     */
    private boolean checkLightLevel (final Bitmap rawBitmap, float threshold) {
        if (isTooDark(rawBitmap, threshold)) {
            // Handled through the class's static dispatcher
            dispatch(new Object[]{this}, 1017730297, -1017730285, System.identityHashCode(this));
            setProcessingInProgress(false);
            return false;
        }
        if (processingState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        }
        return true;
    }

    /**
     * First filter of processPreviewFrame. A rejected frame also shows LIGHT_TOO_DARK; the
     * returned boolean decides whether the frame goes on to detection.
     */
    private boolean validateLight(Bitmap rawBitmap) throws Exception {
        boolean lightOk = checkLightLevel(rawBitmap, lightThreshold);
        if (!lightOk) {
            showProcessingState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        }
        return lightOk;
    }

    /**
     * Combines the login response, the raw prediction score and a liveness request into one
     * Triple. The flag given to ResponseFaceLogin is whether the score is at least maskThreshold:
     * with a threshold of 0.7, a score of 0.8 sets it and 0.6 does not. The score is carried
     * unchanged as the middle element.
     */
    private SingleSource<? extends Triple<ResponseFaceLogin, Float, ResponseLiveness>> buildLoginResult(Pair<String, Float> res, String customerId) throws Exception {
        return Single.zip(
                Single.just(new ResponseFaceLogin(customerId, res.second >= maskThreshold)),
                Single.just(res.second),
                requestLiveness(currentDetectionData),
                Triple::new);
    }

    /**
     * With no template or prediction, returns an empty login response and a 0.0 score but still
     * requests liveness. Otherwise it looks up the customer UUID for the predicted template id in
     * res.first. An empty string stands in when none is stored, and the triple is built on the
     * detection scheduler.
     */
    private Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> matchTemplate(TemplateModel template, Pair<String, Float> res) {
        if (template == null || res == null) {
            return Single.zip(
                    Single.just(new ResponseFaceLogin()),
                    Single.just(0.0f),
                    requestLiveness(currentDetectionData),
                    Triple::new);
        } else {
            return getRepository()
                    .getCustomerUUIDByTemplateId(res.first)
                    .defaultIfEmpty("")
                    .toSingle()
                    .observeOn(mDetectionScheduler)
                    .flatMap(customerUUID -> buildLoginResult(res, customerUUID));
        }
    }

    /**
     * Runs detectFace. Only for FACE_DETECTED does it stop the auto-shutter timer and write two
     * images to the repository's images directory: the full frame and a face crop, each under a
     * name from decodeString. Other states return untouched so the pipeline can keep publishing
     * them.
     */
    private FaceProcessingUtils.DetectionData detectAndSaveFace(Bitmap rawBitmap) throws Exception {
        FaceProcessingUtils.DetectionData result = detectFace(rawBitmap);
        if (result.detectionResultState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) return result;

        stopAutoShutterTimer();

        // File names are stored encoded and decoded at runtime
        final File imagesDirectory = getRepository().getImagesDirectory();
        int length = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char key = (char) Color.alpha(0);
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 919;
        Object[] nameHolder = new Object[1];
        decodeString(length, key, offset, nameHolder);
        BitmapUtils.saveBitmapToFile(result.bitmap, imagesDirectory, ((String) nameHolder[0]).intern());
        Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(result.bitmap, result.face);
        final File imagesDirectory2 = getRepository().getImagesDirectory();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int cropLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
        char cropKey = (char) (11680 - TextUtils.getOffsetBefore("", 0));
        int cropOffset = View.MeasureSpec.getMode(0) + 162;
        Object[] cropNameHolder = new Object[1];
        decodeString(cropLength, cropKey, cropOffset, cropNameHolder);
        BitmapUtils.saveBitmapToFile(faceBitmap, imagesDirectory2, ((String) cropNameHolder[0]).intern());
        // The crop bitmap exists only for the file, so it is recycled at once. The full frame in
        // result.bitmap stays usable for later steps.
        faceBitmap.recycle();
        return result;
    }

    /* Control-flow counters, stepped along the execution paths */
    private static int guardState;
    private static int guardSeed;
    private final float blurThreshold;

    /**
     * Login id used as the login response in the ON_DEVICE branch of buildVerificationSource.
     */
    private String faceLoginId;
    /**
     * While true, isFaceReadyForCapture returns false for every state.
     */
    private boolean processingPaused;
    private boolean blurChecked;
    private boolean glareChecked;
    private final float glareThreshold;

    private int spoofThreshold = 0;

    /**
     * Auto-shutter delay in seconds. startAutoShutterTimer treats zero or less as a request for
     * manual capture.
     */
    private int autoShutterDelay;

    private Disposable autoShutterTimer;
    /**
     * Boxed flag; switchToManualCapture sets it to true and isManualCaptureMode returns it.
     */
    private Boolean manualCaptureMode;

    /**
     * Rolling frame log filled by recordFrameLog and trimmed from the front once its string form
     * reaches 50 KB.
     */
    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs;
    /**
     * Becomes true when recordFrameLog drops an entry to keep the log size bounded.
     */
    private Boolean frameLogsTrimmed;
    /**
     * Subject that feeds the manual-capture pipeline. It is created on the first
     * setupDetectionPipeline call and reused after that.
     */
    private PublishSubject<Bitmap> detectionSubject;
    /**
     * State that isFaceReadyForCapture tests.
     */
    private FaceProcessingUtils.FaceProcessingState lastProcessingState;

    /**
     * Manual-capture step that runs on the detection scheduler. It saves the bitmap twice in the
     * images directory under two decoded names, then wraps it in a new DetectionData without
     * running face detection.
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
     * Replaces any running auto-shutter timer with a new one. A delay of zero or less switches to
     * manual capture at once. With voice-over active the delay doubles, so 5 becomes 10 seconds.
     * When the timer fires, onAutoShutterTimeout runs on the main thread; timer errors go to
     * Timber.g.
     */
    private void startAutoShutterTimer() {
        guardSeed = (guardState + 63) % 128;
        // Stopping first keeps at most one timer alive, because the field is overwritten below.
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
            delay *= 2;
            guardSeed = (guardState + 25) % 128;
        }

        autoShutterTimer = Observable
                .timer(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(elapsed -> onAutoShutterTimeout(elapsed), Timber::g);
    }

    /**
     * Appends one entry to frameLogs. For each detected face it stores yaw, roll, pitch, rect,
     * five landmarks, the attributes (when both the bitmap and the landmark state exist) and the
     * current isFaceReadyForCapture value. The frame entry adds a timestamp, the preview size, an
     * eligibility flag and the state name.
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

            faceList.add(new SelfieScanFrameLogs.FramesData.Face(face.yaw, face.roll, face.pitch,
                    face.rect, landmarks, faceAttributes, isFaceReadyForCapture()));
            guardSeed = (guardState + 85) % 128;
        }

        /* Uses the Boolean wrapper class since the value can be "null" */
        Boolean isFaceEligibleForCheck = null;
        // Eligibility is false for NOT_READY and NO_FACE, true for FACE_NOT_IN_CONSTRAINT, and
        // null for every other state, which is why the wrapper type is needed.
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

        // The size check runs before the new entry is added and drops only one entry, so the log
        // can sit just above 51,200 bytes. At 52,000 bytes the oldest entry goes and then the new
        // one is appended.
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
        // Logs the log size at debug level in whole kilobytes; integer division turns 51,300 bytes
        // into 50.
        Timber.d(((String) message[0]).intern(), frameLogs.toString().getBytes().length / 1024);
        guardSeed = (guardState + 21) % 128;
    }

    /**
     * Returns true only when processing is not paused and the last state is EMPTY, NOT_READY,
     * NO_FACE or FACE_NOT_IN_CONSTRAINT. Any other state, FACE_DETECTED included, gives false.
     * recordFrameLog stores this value with each face.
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

    /**
     * Forwards a frame's state to publishDetectionResult on the main thread, where a repeat of the
     * same state is dropped.
     */
    private void handleDetectionData(FaceProcessingUtils.DetectionData data) throws Exception {
        guardState = (guardSeed + 63) % 128;
        publishDetectionResult(data.detectionResultState);
        guardSeed = (guardState + 35) % 128;
    }

    /**
     * Static dispatch target that takes the presenter and a throwable in args. It publishes an
     * ERROR result carrying the throwable and the current motion stats.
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
     * Switches to manual capture in a fixed order: mark the mode, cancel the timer, force server
     * liveness and face auth, stop per-frame processing, and turn off auto capture so that
     * createFaceRequest tags uploads MANUAL. It then builds the manual pipeline and finally tells
     * the view.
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
     * Creates the subject once, then subscribes to it. Frames become DetectionData in
     * createDetectionData on the detection scheduler and reach onDetectionDataReady on the main
     * thread. Each call adds one more subscription to the same subject and to disposables.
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
     * The FACE_PROCESSING_STARTED state is published before the new data is stored for
     * getDetectionData.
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

    /**
     * Disposes the auto-shutter timer if one exists. The reference is kept; disposing an RxJava
     * Disposable a second time has no effect.
     */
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
     * Builds the login, score and liveness triple for the current faceAuthMode. ON_DEVICE pairs
     * the stored faceLoginId with a confidence from the dispatch ids that getPredictionConfidence
     * uses, plus a liveness request. SERVER runs requestFaceLogin with -1 placeholders for score
     * and liveness. Any other mode returns placeholders only. handleLoginResult treats -1 as a
     * missing value in LOCAL mode.
     */
    private SingleSource<Triple<ResponseFaceLogin, Float, ResponseLiveness>> buildVerificationSource(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        guardState = (guardSeed + 121) % 128;
        switch (faceAuthMode) {
            case ON_DEVICE: {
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
                return Single.just(new Triple<>(
                        new ResponseFaceLogin(),
                        -1f,
                        new ResponseLiveness(-1.0)));
        }

    }

    /**
     * Publishes an ERROR result for e with the current motion stats, the same shape that
     * publishErrorResult produces.
     */
    private void reportError(Throwable e) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, e, new DeviceStats(getMotionStatus())));
        int step = guardState + 75;
        guardSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Trains the recognition kit held by recogManager with the given face infos.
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

    /**
     * Runs the device environment check on the io scheduler, and onEnvironmentChecked receives the
     * result. Errors pass through onEnvironmentCheckError first and then reach Timber.g. The
     * subscription is kept in disposables.
     */
    @Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        guardState = (guardSeed + 99) % 128;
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
    // Rolling counters that the obfuscated control flow updates throughout the class.
    private static int seedFirst;
    private static int seedSecond;
    /**
     * Second final view reference. It receives detection states, scan failures, screen closing and
     * info texts, while capture controls and results go through view.
     */
    private final SelfieContract.View contractView;
    private final float maxScore;
    private final float minScore;
    /**
     * When true, getProcessingText returns the on-device processing text whatever the modes are.
     */
    private final boolean useLocalProcessing;

    /**
     * Last state sent to the view; publishDetectionResult compares against it to drop repeats.
     */
    private FaceProcessingUtils.FaceProcessingState publishedState;
    /**
     * Liveness mode written by setLivenessDetectionMode and read by getProcessingText,
     * onIdealCaptureEnvironmentFound and retryProcessing.
     */
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private int retryCount;
    /**
     * Detection data given to the scan and retry observables; retryProcessing does nothing while
     * it is null.
     */
    private volatile FaceProcessingUtils.DetectionData lastDetectionData;
    /**
     * Set by saveUnsafeEnvironmentResult and copied into every result that publishResult sends;
     * null until then.
     */
    private Integer unsafeEnvironmentResult;
    private boolean ageAssuranceUxEnabled;

    private boolean allowFaceAuthFallback;
    /**
     * Starts true. prepare sets it true again and switchToManualCapture sets it false; false also
     * makes createFaceRequest tag uploads MANUAL.
     */
    private boolean autoCaptureEnabled = true;

    /**
     * Picks the progress text. The on-device processing text is used when useLocalProcessing is
     * set or when the current mode runs locally; otherwise it is verifying with the age-assurance
     * UX on and uploading with it off. FACE_RECOGNITION counts as local when faceAuthMode is
     * LOCAL, or when both recognition and liveness are LOCAL. SERVER face auth with LOCAL
     * recognition and SERVER liveness falls through to verifying or uploading. MASK_DETECTION
     * always counts as local.
     */
    @Override
    public int getProcessingText() {
        if(useLocalProcessing) {
            seedSecond = (seedFirst + 21) % 128;
            return ResourceIds.string.onboard_sdk_processing;
        }
        switch (mode) {
            case FACE_RECOGNITION:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    return ResourceIds.string.onboard_sdk_processing;
                }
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
        if(ageAssuranceUxEnabled){
            seedFirst = (seedSecond + 55) % 128;
            return ResourceIds.string.onboard_sdk_selfie_verifying;
        }else{return ResourceIds.string.onboard_sdk_selfie_uploading;}
    }

    /**
     * Reduced detection that checks only for a face and for recognition landmarks on the first
     * detected face. It skips the crop, angle, constraint, attribute and blur checks, sets state
     * and face directly, and leaves the head angles untouched.
     */
    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);

        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);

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
            Face face = detectionData.detectedFaces.get(0);
            detectionData.faceLandmarksState = FaceUtils.getLandmarkState(face);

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
                // The face is attached only here, together with FACE_DETECTED. NO_FACE and
                // NO_LANDMARKS results leave face as the constructor set it.
                detectionData.face = face;
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            } else {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                seedFirst = (seedSecond + 65) % 128;
            }
        }

        return detectionData;
    }

    /**
     * Returns the flag that getProcessingText uses to choose between the verifying and uploading
     * texts.
     */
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

    /**
     * Returns the flag that switchToManualCapture sets.
     */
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

    /**
     * Clears exitDisposables and disposables, which disposes every subscription they hold while
     * leaving the containers usable. It then disposes the remaining subscriptions and lets
     * CameraPresenter finish its own teardown last.
     */
    @Override
    public void onDestroy() {
        seedSecond = (seedFirst + 67) % 128;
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

    /**
     * Logs the error with a decoded text, releases resources and reports the failure to the view.
     * The screen is closed for every error except NoConnectivityException, which leaves it open.
     */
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
        releaseResources();
        this.contractView.onFaceScanFailed(th);
        if (!(th instanceof NoConnectivityException)) {
            this.contractView.closeScreen();
        }
        seedFirst = (seedSecond + 73) % 128;
    }

    /**
     * Merges the readiness observable (from the dispatch ids that observeReadiness also uses) with
     * the scan observable for the current mode, liveness mode and last detection data, subscribing
     * on the io scheduler. Emissions go to handleScanEmission and errors to handleCaptureError.
     * Keeping the subscription in disposables lets onDestroy cancel it.
     */
    @Override
    public void onIdealCaptureEnvironmentFound() {
        int seedFirst2 = seedFirst;
        seedSecond = (seedFirst2 + 1) % 128;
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

    /**
     * Stops the auto-shutter timer after CameraPresenter pauses, so a pending timer cannot fire
     * onAutoShutterTimeout while the screen is paused.
     */
    @Override
    public void onPause() {
        int currentValue = seedSecond;
        int updatedValue = currentValue + 67;
        seedFirst = updatedValue % 128;
        if (updatedValue % 2 != 0) {
            super.onPause();
            stopAutoShutterTimer();
            int modulus = 35 / 0;
        } else {
            super.onPause();
            stopAutoShutterTimer();
        }
    }

    /**
     * Mode-specific setup before capture. Local face recognition needs a recognition kit and
     * throws IllegalStateException with a decoded text without one. With a kit, it starts the face
     * scan when isFaceReady is true and releases the camera otherwise. Mask detection shows its
     * info text; liveness and server recognition need nothing more. Every path that does not throw
     * ends with auto capture enabled, even after the camera was released.
     */
    @Override
    public void prepare() {
        switch (this.mode) {
            case FACE_RECOGNITION:
                if (this.faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                    if (this.recogManager.getRecogKitAndroid() != null) {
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
        setAutoCaptureEnabled(true);
    }

    /**
     * Builds the per-frame pipeline with a thread hop at each step. The light filter runs on the
     * main thread, and detection with image saving on the detection scheduler. State publishing
     * runs on the main thread, and the checkDetection gate, which gets the pause runnable, on the
     * detection scheduler. processDetection runs on the main thread and its observable is
     * flattened into the result. A frame dropped by either filter produces no output.
     */
    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> observable, final Runnable runnable) {
        seedSecond = (seedFirst + 65) % 128;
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

    /**
     * Sends a state to the view only when it differs from the last one sent: the sequence NO_FACE,
     * NO_FACE, FACE_DETECTED reaches the view as two calls. Each change is logged at debug level
     * with a decoded text before the view is told.
     */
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
            this.publishedState = faceProcessingState;
            seedFirst = (seedSecond + 19) % 128;
        }
        seedSecond = (seedFirst + 47) % 128;
    }

    /**
     * Attaches the stored environment test result before handing the result to the module bus, so
     * every published result carries it.
     */
    @Override
    public void publishResult(SelfieScanResult selfieScanResult) {
        int seedSecond2 = seedSecond;
        int i = seedSecond2 + 39;
        seedFirst = i % 128;
        if (i % 2 != 0) {
            selfieScanResult.idealCaptureEnvironmentTestResult = this.unsafeEnvironmentResult;
            this.publishResultOnModuleBus(selfieScanResult);
            throw null;
        }
        selfieScanResult.idealCaptureEnvironmentTestResult = this.unsafeEnvironmentResult;
        this.publishResultOnModuleBus(selfieScanResult);
        seedFirst = (seedSecond + 67) % 128;
    }

    /**
     * Retries with the last captured frame, but only when shouldRetry is true and
     * lastDetectionData exists. It merges sending the zoomed frame from the retry environment
     * result with the retry observable, subscribing on the io scheduler. The retry environment
     * result is fetched on every call, even when nothing is retried.
     */
    @Override
    public void retryProcessing(boolean shouldRetry) {
        IdealEnvironmentTestResult idealCaptureEnvironmentTestResultToRetry = getIdealCaptureEnvironmentTestResultToRetry();
        if (shouldRetry) {
            seedFirst = (seedSecond + 35) % 128;
            if (this.lastDetectionData != null) {
                seedFirst = (seedSecond + 7) % 128;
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
    private static int flowCounterNext;
    private String customerUuid;
    private Intent intent;
    private int autoCaptureTimeout;
    private int captureAttempts;
    private float minFaceWidth;
    private final float frameWidth;
    private FacePositionConstraint facePositionConstraint;

    //----------------Detection params----------------
    private long detectionStartTime;
    /**
     * Last state recorded as an event by recordDetectionState; startFaceDetection resets it to
     * null.
     */
    private FaceProcessingUtils.FaceProcessingState lastDetectionState;
    /**
     * Events collected by recordDetectionState and sent with the switch-to-manual event.
     */
    private ArrayList<String> detectionEvents;
    private boolean headCoverCheckEnabled;
    /**
     * Enables the closed-eyes check in detectFace.
     */
    private boolean closedEyesCheckEnabled;

    /**
     * Both login requests read an extra from this intent under a decoded key, so it must be set
     * before loginOneToN or loginOneToOne run.
     */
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

    /**
     * Null is ignored and the previous mode stays; setFaceRecognitionMode,
     * setLivenessDetectionMode and setFaceAuthMode follow the same rule.
     */
    @Override
    public void setMode(SelfieScan.Mode mode) {
        if (mode != null) {
            this.mode = mode;
        }
    }

    @Deprecated @Override public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode) {
        if (faceRecognitionMode != null) {
            this.faceRecognitionMode = faceRecognitionMode;
        }
    }

    /**
     * Writes livenessMode, the field that getProcessingText and the scan observables read.
     */
    @Override public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode livenessDetectionMode) {
        if (livenessDetectionMode != null) {
            this.livenessMode = livenessDetectionMode;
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

    /**
     * Stored in faceConstraint, the field detectFace reads; null turns the position check off.
     */
    @Override
    public void setFacePositionConstraint(FacePositionConstraint facePositionConstraint) {
        this.faceConstraint = facePositionConstraint;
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

    /**
     * Skips a frame when the superclass asks to. It also skips when the face detector is not
     * operational, and in that case publishes NOT_READY.
     */
    @Override
    public boolean skipProcessingFrame() {
        if (super.skipProcessingFrame()) return true;
        if (!faceDetector.isOperational()) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
            return true;
        }
        return false;
    }

    /**
     * With auto capture on, resets the detection bookkeeping (start time, recorded events, last
     * state), enables per-frame processing and, for a video selfie only, starts the auto-shutter
     * timer. With auto capture off, it shows the shutter button and sends the switch-to-manual
     * event with the events recorded so far.
     */
    @Override
    public void startFaceDetection(boolean isVideoSelfie) {
        if (isAutoCaptureEnabled()) {
            detectionStartTime = new Date().getTime();
            detectionEvents = new ArrayList<>();
            lastDetectionState = null;

            enableProcessing(true);
            if (isVideoSelfie) {
                startAutoShutterTimer();
            }
        } else {
            view.setShutterButtonVisible(true);
            EventUtils.sendSwitchToManualCaptureEvent(getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE, detectionEvents);
        }
    }

    /**
     * Disposes the current auto-shutter timer if there is one. The reference stays, so later calls
     * dispose it again, which RxJava ignores.
     */
    public void stopAutoShutterTimer() {
        if (autoShutterTimer != null) {
            autoShutterTimer.dispose();
        }
    }

    @Override
    public void stopFaceDetection() {
        enableProcessing(false);
    }

    /**
     * Manual shot: hides the shutter button and stops the timer before asking the preview for a
     * single frame, which is handed to onSelfieFrameCaptured.
     */
    @Override
    public void takePicture() {
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();

        CameraPreview cameraPreview = view.getCameraPreview();
        androidx.core.util.Consumer<Bitmap> onFrame = bitmap -> onSelfieFrameCaptured(this, bitmap);
        cameraPreview.getSinglePreviewFrame(onFrame);
    }

    // Intentionally does nothing with the emitted value.
    private static void ignoreResult(Object result) throws Exception {
    }

    @NonNull
    private String fullFrameSelfiePath() {
        return getRepository().getFullFrameSelfiePath();
    }

    /**
     * Static dispatch target. It reports LIGHT_TOO_DARK straight to view, bypassing the repeat
     * check in publishDetectionResult, then passes the state to handleDetectionState.
     */
    private static Object showLightTooDark(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        CameraContract.View view = presenter.view;
        FaceProcessingUtils.FaceProcessingState state = FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK;
        view.onDetectionResult(state);
        presenter.handleDetectionState(state);
        return null;
    }

    /**
     * Records only changes to states that map to an event. An unmapped state is skipped without
     * becoming lastDetectionState, so a mapped NO_FACE, then an unmapped state, then NO_FACE again
     * records NO_FACE once.
     */
    private void recordDetectionState(FaceProcessingUtils.FaceProcessingState state) {
        if (state != null && state != lastDetectionState) {
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (event == null) return;
            lastDetectionState = state;
            detectionEvents.add(event);
        }
    }
    // Counters that drive the opaque branch conditions below.
    private static int stateIndex;
    private static int stateIndexRead;

    private int faceCount;

    /**
     * Flag passed to both login requests.
     */
    private boolean useLiveness;

    /**
     * Reset by setProcessingState whenever the processing state changes.
     */
    private AtomicInteger detectionCounter;

    /**
     * Set by setDetectionData.
     */
    private volatile FaceProcessingUtils.DetectionData pendingData;

    private final float faceThreshold;
    private final float liveThreshold;
    /**
     * Attempt cap used by showEnrollResult. attemptLimit is a separate cap used by evaluateFace
     * and checkLocalSpoof.
     */
    private int maxAttempts;
    /**
     * User id for one-to-one login; hasNoUserId tests it for null.
     */
    private String userId;

    /**
     * Shows enrollment feedback for an add-face response. It dispatches the captured bitmap and
     * resolves the error, message and animation codes. While attemptCount is below maxAttempts, an
     * error, a score of -1 or a score of at least 0.5 shows onEnrollError with the remaining
     * attempts and resets capture. With maxAttempts 3 and attemptCount 1, a score of 0.7 shows the
     * error with 2 attempts left. Otherwise it reports completion.
     */
    private void showEnrollResult(FaceProcessingUtils.DetectionData data, ResponseAddFace resp) throws Exception {
        stateIndex = (stateIndexRead + 33) % 128;
        if ((stateIndex % 2) != 0 ? resp.getStatus() == 11 : resp.getStatus() == -2) {
            return;
        }
        dispatch(new Object[]{this, data.bitmap}, -737324426, 737324435, System.identityHashCode(this));
        int status = resp.getStatus();
        int errorCode = ((Integer) ErrorUtils.resolveCode(new Object[]{Integer.valueOf(status)}, -1596281741, 1596281742, status)).intValue();
        int messageCode = ErrorUtils.errorCodeForState(resp.getStatus(), attemptCount < maxAttempts);
        ErrorUtils.ErrorFeedbackAnimation animation = ErrorUtils.animationFor(resp.getStatus());
        if (attemptCount < maxAttempts) {
            stateIndexRead = (stateIndex + 41) % 128;
            if (resp.hasError()) {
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
        // Once attempts are used up, a response with an error still completes, with its status
        // mapped to a feedback code; a clean response uses 0.
        if (resp.hasError()) {
            stateIndexRead = (stateIndex + 79) % 128;
            feedbackCode = ErrorUtils.errorCodeFor(resp.getStatus());
        } else {
            stateIndexRead = (stateIndex + 119) % 128;
            feedbackCode = 0;
        }
        view.onEnrollComplete(score, faceMatch, descriptionFaceAuth, descriptionLiveness, feedbackCode, errorCode, messageCode, animation);
    }

    /**
     * Static dispatch target that runs the runnable passed in args[0].
     */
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
     * One-to-many server login. The frame is base64-encoded and signed with a key built from that
     * text plus the current time, and the same timestamp goes with the request. A signing failure
     * is logged and returned as an error Single. A request failure becomes an empty
     * ResponseFaceLogin, so downstream sees a default response instead of an error.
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
            return Single.error(e);
        }
        stateIndex = (stateIndexRead + 79) % 128;
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> faceData = FaceProcessingUtils.toFloatMap(detectionData);
        Object[] extraKey = new Object[1];
        decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 20, (char) (58346 - View.resolveSize(0, 0)), (229 - Color.blue(0)), extraKey);
        // Alongside the signature, the request carries the face metadata map, the useLiveness flag
        // and an intent extra read under a decoded key.
        return repository.loginFaceOneToNServerLiveness(signPayload, faceData, this.useLiveness, this.intent.getStringExtra(((String) extraKey[0]).intern()), currentTimeMillis).onErrorReturnItem(new ResponseFaceLogin());
    }

    private ObservableSource observeFace(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, detectionData}, -1316602236, 1316602240, System.identityHashCode(this));
    }

    /**
     * Logs the throwable with Timber.e and shows the no-network message.
     */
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

    /**
     * True when no user id has been set for one-to-one login.
     */
    private boolean hasNoUserId() {
        stateIndexRead = (stateIndex + 105) % 128;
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

    /**
     * One-to-one variant of loginOneToN with the same signing, timestamp and error handling. The
     * request names userId and passes null in the slot after the metadata map.
     */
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
        Single<ResponseFaceLogin> onErrorReturnItem = repository.loginFaceOneToOne(userId, signPayload, faceData, null, this.useLiveness, this.intent.getStringExtra(((String) extraKey[0]).intern()), currentTimeMillis).onErrorReturnItem(new ResponseFaceLogin());
        stateIndexRead = (stateIndex + 103) % 128;
        return onErrorReturnItem;
    }

    /**
     * Static dispatch target that reports capture completion to the view with the face-auth and
     * liveness descriptions.
     */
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

    /**
     * Static dispatch target that picks the identification path. LOCAL builds a template from
     * args[1] and predicts with it only when a kit and a template exist; matchTemplate handles the
     * missing cases. SERVER runs the one-to-many login with -1 placeholders. Other modes return
     * placeholders only.
     */
    private static Object matchByMode(Object[] args) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) args[1];
        FaceProcessingUtils.DetectionData otherData = (FaceProcessingUtils.DetectionData) args[2];
        switch (selfiePresenter.faceAuthMode) {
            case LOCAL: {
                RecogKitAndroid recogKitAndroid = selfiePresenter.recogManager.getRecogKitAndroid();
                Pair<String, Float> pair = null;
                TemplateModel templateModel = null;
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
                return Single.zip(selfiePresenter.loginOneToN(detectionData), Single.just(Float.valueOf(-1.0f)), Single.just(new ResponseLiveness(-1.0d)), Triple::new);
            default:
                return Single.just(new Triple(new ResponseFaceLogin(), Float.valueOf(-1.0f), new ResponseLiveness(-1.0d)));
        }
    }

    /**
     * Stores the new processing state, which checkLightLevel compares with EMPTY, after resetting
     * detectionCounter.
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

    /**
     * Turns a failed add-face request into a ResponseAddFace carrying the error text, so the
     * stream continues with a response. It also shows the no-network message for a
     * NoConnectivityException, an UnknownHostException, or when the device reports being offline.
     */
    private ResponseAddFace toErrorFace(Throwable throwable) throws Exception {
        stateIndexRead = (stateIndex + 123) % 128;
        if ((stateIndexRead % 2) == 0) {
            boolean noConnectivity = throwable instanceof NoConnectivityException;
            throw null;
        } else {
            if ((throwable instanceof NoConnectivityException) || (throwable instanceof UnknownHostException) || !ConnectivityInterceptor.isOnline(this.view.getContext())) {
                this.view.showNoNetworkMessage();
            }
            ResponseAddFace responseAddFace = new ResponseAddFace();
            responseAddFace.setError(ErrorUtils.describe(throwable));
            stateIndexRead = (stateIndex + 15) % 128;
            return responseAddFace;
        }
    }

    /**
     * Wrapping buildLivenessSource in Observable.defer means the source is built at subscription
     * time, not when this method runs.
     */
    private ObservableSource livenessSource(SelfieScan.LivenessDetectionMode livenessDetectionMode, FaceProcessingUtils.DetectionData detectionData) throws Exception {
        stateIndexRead = (stateIndex + 73) % 128;
        Observable defer;
        if ((stateIndexRead % 2) == 0) {
            SelfiePresenter selfiePresenter = this;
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

    /**
     * Emits the detection data, moves to the main thread and then to the detection scheduler, and
     * runs onDetectionData there as a side effect.
     */
    private Observable<?> observeDetection(FaceProcessingUtils.DetectionData detectionData) {
        stateIndexRead = (stateIndex + 63) % 128;
        SelfiePresenter selfiePresenter = this;
        Observable<?> doOnNext = Observable.just(detectionData).observeOn(AndroidSchedulers.mainThread()).observeOn(mDetectionScheduler).doOnNext(emitted -> selfiePresenter.onDetectionData(emitted));
        stateIndexRead = (stateIndex + 63) % 128;
        return doOnNext;
    }

    private void onCaptureError(Throwable throwable) throws Exception {
        dispatch(new Object[]{this, throwable}, 352468303, -352468293, System.identityHashCode(this));
    }

    /**
     * Static dispatch target: stores the data as pendingData, publishes FACE_PROCESSING_STARTED
     * and returns an empty observable, so nothing flows downstream.
     */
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
        selfiePresenter.pendingData = detectionData;
        selfiePresenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        Observable empty = Observable.empty();
        stateIndexRead = (stateIndex + 41) % 128;
        return empty;
    }

    // Counters driving the branch checks spread through this class
    private static int branchSeed;
    private static int branchState;
    private int attemptLimit;
    /**
     * Padding for the crop that checkLocalSpoof builds.
     */
    private float cropMargin;
    /**
     * When true, evaluateFace records a failed spoof check as an error.
     */
    private boolean spoofCheckEnabled;
    /**
     * When true, evaluateFace records a failed face check as an error.
     */
    private boolean faceCheckEnabled;
    /**
     * When true, runLivenessDetection completes capture locally and sends no add-face request.
     */
    private final boolean captureDisabled;
    /**
     * A value above zero makes evaluateFace require a recognized face.
     */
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
        return Single.just(data)
                .observeOn(mDetectionScheduler)
                .flatMap(faceData -> requestFaceLogin(faceData))
                .doOnSuccess(ongoingData -> handleLoginResult(data, (Triple) ongoingData));
    }

    /**
     * Runs the same dispatch step that checkLightLevel uses for a dark frame.
     */
    private void runDispatchedAction() {
        dispatch(new Object[]{this}, 1017730297, -1017730285, System.identityHashCode(this));
    }

    /**
     * Marks the response with the first failing quality check and counts failed attempts.
     * When the attempt limit is reached, a manual selfie check is requested.
     */
    private ObservableSource evaluateFace(ResponseAddFace face) throws Exception {
        // The checks run in the order recognition, face check, spoof, blur, mask. The first
        // failure sets the error and leaves the labelled block, so at most one error is recorded.
        checks: {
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
        // A failed attempt is an error, a spoof score of -1, or a spoof score of at least 0.5;
        // status -2 is not counted. With attemptLimit 3, the third counted failure requests the
        // manual selfie check. Because the test is equality, a fourth failure does not request it
        // again.
        if (face.hasError() || face.getSpoofScore() == -1.0 || face.getSpoofScore() >= 0.5) {
            if (face.getStatusCode() != -2) {
                int i = branchState + 101;
                branchSeed = i % 128;
                attemptCount = i % 2 != 0 ? attemptCount % 0 : attemptCount + 1;
            }
            if (attemptCount == attemptLimit) {
                // After the manual-check flag is stored, mapToAddFace builds the emitted value
                // from the response and the success result.
                return getRepository().setManualSelfieCheckNeeded(true).flatMap(success -> mapToAddFace(face, success));
            }
        }
        return Observable.just(face);
    }

    /**
     * Cropped selfie path from the repository, passed to onSelfieCaptureComplete when capture is
     * disabled.
     */
    @NonNull
    private String getCroppedSelfiePath() {
        branchState = (branchSeed + 37) % 128;
        String croppedSelfiePath = getRepository().getCroppedSelfiePath();
        branchState = (branchSeed + 9) % 128;
        return croppedSelfiePath;
    }

    /**
     * Static dispatch target that returns the on-device prediction confidence for args[1] as a
     * Single. It returns -1 when the kit finds no prediction and throws IllegalStateException with
     * a decoded text when no kit exists.
     */
    private static Object predictConfidence(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
        int i = branchSeed + 11;
        branchState = i % 128;
        if (i % 2 == 0) {
            presenter.recogManager.getRecogKitAndroid();
            throw null;
        }
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(
                    presenter.recogManager.getRecogKitAndroid(), data);
            RecognitionFaceInfo info = RecogKitUtils.predictFace(presenter.recogManager.getRecogKitAndroid(),
                    faceInfoFromDetectionData);
            if (info != null) {
                return Single.just(info.getPredictionConfidence());
            }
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
        // The disabled-capture branch dispatches the bitmap and reports the cropped and full-frame
        // paths before returning an empty observable.
        branchSeed = (branchState + 53) % 128;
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

        // With capture enabled, the add-face request for the given liveness mode runs on the
        // detection scheduler, and onLivenessResult receives each response on the main thread.
        return Observable.just(data)
                .observeOn(mDetectionScheduler)
                .flatMap(faceData -> requestAddFace(mode, faceData))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(responseAddFace
                        -> onLivenessResult(data, (ResponseAddFace) responseAddFace));
    }

    /**
     * Delivers a login triple to the view. In LOCAL mode both the confidence and the spoof score
     * must differ from -1, or a decoded error is shown; isFaceMatch and isSpoofAttempt produce the
     * flags. In SERVER mode a null customer id shows an error, and a match with glareCheckEnabled
     * goes to handleFaceMatch first. break leaves only the switch, so the logging below still runs
     * after an error.
     */
    private void handleLoginResult(FaceProcessingUtils.DetectionData data, Triple ongoingData) throws Exception {
        branchState = (branchSeed + 121) % 128;

        ResponseFaceLogin response = (ResponseFaceLogin) ongoingData.getFirst();

        String txId = response.transactionId;

        float Confidence = ((Float) ongoingData.getSecond()).floatValue();
        float spoofScore = (float) ((ResponseLiveness) ongoingData.getThird()).getScore();

        switch (faceAuthMode) {
            case LOCAL: {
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
            default:
                break;
        }

        // When authentication logging is enabled in the global instance's internal config, the
        // customer id goes to a_2.d. The transaction id, scores, customer id, scaleX and scaleY go
        // to the logging dispatch ids that processCaptureResult also uses.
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

    /**
     * Static dispatch target for the on-device spoof check. When a face and a usable crop exist,
     * it saves the face crop and detectSpoof scores the frame; kit errors become -1. A score that
     * is neither -1 nor at least 0.5 continues to submitFace. Anything else counts a failed
     * attempt, sends LOCAL_LIVENESS_FAILED and emits the response. Without a kit it throws
     * IllegalStateException.
     */
    private static Object checkLocalSpoof(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
        ResponseAddFace face = new ResponseAddFace();
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            if (data.face != null) {
                FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
                Bitmap bitmap = data.bitmap;
                MagicCrop crop = new MagicCrop(faceLandmarksState, bitmap, true, presenter.cropMargin);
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
                    faceBitmap.recycle();
                    float detectSpoof;
                    try {
                        detectSpoof = presenter.recogManager.getFacePadKitAndroid()
                                .detectSpoof(data.bitmap, crop.getFaceCrop(), 1);
                        branchState = (branchSeed + 11) % 128;
                    } catch (RecogKitInvalidInputException e) {
                        a_2.g(e);
                        detectSpoof = -1.0F;
                    } catch (RecogKitProcessException e) {
                        a_2.g(e);
                        detectSpoof = -1.0F;
                    } finally {
                        // finally releases the crop whether a score was obtained or a kit
                        // exception was caught.
                        crop.release();
                    }
                    face.setSpoofScore(detectSpoof);
                    branchSeed = (branchState + 13) % 128;
                }
            }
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

    /**
     * Uses the same dispatch ids as the ON_DEVICE branch of buildVerificationSource and returns
     * the confidence as a Single.
     */
    private Single<Float> getPredictionConfidence(FaceProcessingUtils.DetectionData data) {
        return (Single) dispatch(new Object[]{this, data}, 1881341687, -1881341679, System.identityHashCode(this));
    }

    /**
     * Runs the face login, unless it is skipped, in which case the liveness check starts directly.
     *
     * @param data is a detection data of cropped face bitmap and it's metadata like rect and landmarks
     */
    private Single<?> startSelfieCheck(FaceProcessingUtils.DetectionData data) {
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
    private Disposable timerSubscription;

    /**
     * Padding for the crop whose rectangle checkLiveness scores.
     */
    private float cropScale;
    private int pendingCount;
    private boolean blurCheckDone;

    /**
     * Threshold that isAboveSpoofThreshold compares liveness scores with.
     */
    private final float spoofScoreThreshold;

    private static int counterCurrent;
    private static int counterNext;

    /**
     * Loads stored faces on the io scheduler and passes them to onFacesLoaded on the main thread;
     * the subscription is kept in disposables.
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
     * In test mode only: after 2000 ms, on the main thread, passes the runTestModeFlow runnable to
     * onTestTimerFired, or to onTestTimerError if the timer fails.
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
     * On-device liveness. It scores the landmark crop's rectangle with detectSpoof, using -1 when
     * the kit rejects the input or fails to process it. Without a kit it throws
     * IllegalStateException with a decoded text.
     */
    private Single<ResponseLiveness> checkLiveness(FaceProcessingUtils.DetectionData data) {
        int i = counterCurrent + 99;
        counterNext = i % 128;
        if (i % 2 != 0) {
            recogManager.getRecogKitAndroid();
            throw null;
        }
        if (recogManager.getRecogKitAndroid() != null) {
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
     * Fetches the face template for the login token, typed as a face template from login, and
     * stores it with storeFace; errors go to onFaceTemplateError.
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
     * Saves the template into the repository with id 0L, its template id and the customer id from
     * the login response.
     */
    private void storeFace(ResponseFaceLogin response, ResponseFaceTemplate template) throws Exception {
        FaceInfo face = new FaceInfo(0L, template.getTemplateId(), template.getTemplate(), response.customerId);
        getRepository().addFace(face);
        counterNext = (counterCurrent + 111) % 128;
    }

    /**
     * Final step of runDetection. In LOCAL mode the spoof flag is recomputed from the liveness
     * score, and a spoof clears the transaction id. In SERVER mode the mask flag comes from the
     * response; in other modes it stays null. The match flag always comes from the login response.
     * After optional logging, the result goes out through the dispatch ids that
     * notifyLoginComplete uses.
     */
    private void handleDetection(FaceProcessingUtils.DetectionData data, Triple<ResponseFaceLogin, Float, ResponseLiveness> triple) throws Exception {
        ResponseFaceLogin result = triple.getFirst();
        boolean spoof = result.spoofAttempt;
        float faceMatchScore = triple.getSecond();
        float livenessScore = (float) triple.getThird().getLivenessScore();
        String transactionId = result.transactionId;
        Boolean mask = null;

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
     * Strictly greater: with a threshold of 0.5, a score of 0.5 is not a spoof and 0.51 is.
     */
    private boolean isAboveSpoofThreshold(double livenessScore) {
        if (livenessScore > spoofScoreThreshold) {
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
     * Inclusive: with maskThreshold 0.7, a score of 0.7 already counts as masked.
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
     * Static dispatch target that passes args[0] with a decoded text to Timber.h.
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
     * Logs at debug level with success.isSuccess() as the format argument.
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
     * Timer callback from scheduleRetry: logs a decoded text, then restarts face detection with
     * the video-selfie flag captured when the timer was scheduled.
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
     * Restarts face detection after i seconds on the main thread, with timer errors discarded. The
     * subscription is stored in timerSubscription, replacing any earlier reference, instead of
     * being added to disposables.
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
     * Login step on the detection scheduler: loginWithFace receives the detection data twice, and
     * handleDetection receives the resulting triple.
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

    /**
     * Forwards the boolean to the static dispatch method, using the current time as the last
     * argument.
     */
    private static void onCheckResult(Boolean bl) throws Exception {
        dispatch(new Object[]{bl}, 301843590, -301843585, (int) System.currentTimeMillis());
    }

    /**
     * Discards the throwable; used as the error consumer in scheduleRetry.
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

    // Byte table read by the string decoder below.
    private static final byte[] stringBytes;
    private static final int stringSeed;
    private static int flowIndex;

    static {
        stringBytes = new byte[]{};
        stringSeed = 35;
    }

    private final float minFaceSize;
    private final float maxFaceSize;
    private boolean captureDone;

    /**
     * Chooses the request for a mode: SINGLE uses buildSingleRequest as an observable, LIVENESS
     * uses buildMaskRequest, and every other mode goes through buildModeRequest with the liveness
     * mode.
     */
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

    /**
     * GLARE liveness uses createFaceRequest directly; every other liveness mode uses addFace.
     */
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

    /**
     * Writes the state, face and landmarks into the data and runs processDetectionData on it
     * before returning the same object.
     */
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

    /**
     * A non-empty list trains the kit and returns. An empty list clears the recognition set. Then
     * face auth falls back to SERVER if glareChecked is set; otherwise the scan is reported as
     * failed with a decryptString message.
     */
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

    /**
     * Packs the presenter and eight values into the logging dispatch call, in the same order that
     * handleLoginResult and handleDetection fill it.
     */
    private void processCaptureResult(String s, FaceProcessingUtils.DetectionData data, float f, float f1, String s1,
                                      String s2, float f2, float f3) {
        dispatch(new Object[]{this, s, data, Float.valueOf(f), Float.valueOf(f1), s1, s2, Float.valueOf(f2),
                Float.valueOf(f3)}, 168535977, -168535976, System.identityHashCode(this));
    }

    /**
     * Packs the arguments in the order deliverLoginComplete reads them: presenter, match, spoof,
     * mask, result.
     */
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

    /**
     * Forwards the runnable and tick to the static dispatch method, using the current time as the
     * last argument.
     */
    private static void runOnTick(Runnable runnable, Long l) throws Exception {
        dispatch(new Object[]{runnable, l}, 1368820755, -1368820740, (int) System.currentTimeMillis());
    }

    /**
     * Runs the runnable even though the timer failed, so the flow continues either way.
     */
    private static void runOnError(Runnable runnable, Throwable e) throws Exception {
        flowCounter = (flowIndex + 19) % 128;
        runnable.run();
        flowCounter = (flowIndex + 69) % 128;
    }

    private static void handleError(Throwable e) throws Exception {
        dispatch(new Object[]{e}, 1138979548, -1138979548, (int) System.currentTimeMillis());
    }

    /**
     * Passes the state to onDetectionState first. FACE_DETECTED stops processing and returns true
     * without running the pause runnable. GET_READY and LENSES_DETECTED stop processing, run the
     * runnable and return false. Any other state only runs the runnable and returns false.
     */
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

    /**
     * Uploads a selfie. In delayed mode the bitmap and metadata go to DelayedOnboardingHandler,
     * onDelayedFaceStored runs on completion, and the result is an empty observable. Otherwise
     * addFace is called with capture type AUTO or MANUAL according to isAutoCaptureEnabled; errors
     * become fallbackAddFaceResponse, and the response goes to onFaceAdded.
     */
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

    /**
     * Ignores the success value and re-emits the face, so callers continue with the same response.
     */
    private static ObservableSource passThroughFace(ResponseAddFace face, ResponseSuccess success) throws Exception {
        flowCounter = (flowIndex + 73) % 128;
        Observable observable = Observable.just(face);
        flowIndex = (flowCounter + 55) % 128;
        return observable;
    }

    /**
     * Passes the error with a decryptString text to a_2.h.
     */
    private static void logDecodedError(Throwable e) throws Exception {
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

    /**
     * Reports a failure to the view as an IllegalStateException carrying the message.
     */
    private void reportScanFailure(String message) {
        view.onFaceScanFailed(new IllegalStateException(message));
        int counter = flowIndex + 91;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            int unused = 12 / 0;
        }
    }

    /**
     * Static dispatch target that unpacks args and calls onLoginComplete with the face-auth and
     * liveness mode names.
     */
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

    /**
     * Hands both detection data objects to the static dispatch method and returns its result as a
     * SingleSource.
     */
    private SingleSource compareFaces(FaceProcessingUtils.DetectionData currentData, FaceProcessingUtils.DetectionData previousBiometric) throws Exception {
        return (SingleSource) dispatch(new Object[]{this, currentData, previousBiometric}, -1645124367, 1645124381,
                System.identityHashCode(this));
    }

    /**
     * Builds i*3+1 bytes from a running difference. The first byte is s+97, and each next one is
     * the previous value minus the next stringBytes entry, read upward from index 4-3*b. The bytes
     * become a String with high byte 0.
     */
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
