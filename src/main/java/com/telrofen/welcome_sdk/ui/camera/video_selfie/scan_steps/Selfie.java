/*
 * Runs the selfie step of a video selfie scan. Each camera frame is checked on the device for one
 * well-placed, sharp, well-lit face. A passing frame is saved and, unless the SDK is in
 * capture-only mode, uploaded and scored through the repository. findAndProcess chains detection,
 * UI feedback, upload and result filtering into one Observable per frame, moving between the main
 * thread for view updates and the presenter's detection scheduler for the rest. State for each
 * attempt (currentFace, successCount, shouldContinue and the recorded processing states) is kept
 * on the instance and shared across frames, and several private checks are reached through
 * dispatch, which picks a handler from the sum of two integer keys.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.SelfieNotMatchedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.a_2;

public class Selfie extends IScanStep {

    /**
     * Byte source that decodeMethodName reads only when it builds a name longer than one
     * character.
     */
    private static byte[] decoderBytes = new byte[]{};
    /**
     * Character grid used by decryptString; each entry is first mapped through a reflected method,
     * then indexed as row times the decoded keyChar plus column.
     */
    private static char[] keyTable = new char[]{};
    /**
     * Mapped through the same reflected method as keyTable to give the grid's row width in
     * decryptString.
     */
    private static char keyChar = '\u599d';

    private final VideoRecordingContract.View view;
    private final CameraPresenter presenter;
    private final IncodeWelcomeRepository repository;
    private final IncodeSelfieFaceDetector faceDetector;

    /**
     * Set only when the selfie mode is FACE_MATCH; it is passed to the repository's add and
     * process calls and adds an extra image save in uploadSelfie.
     */
    private final boolean isFaceMatch;
    private final boolean checkEyes;
    private final boolean checkSpoof;
    private final boolean checkLenses;
    private final boolean checkMask;
    private final boolean useFallback;

    /**
     * When true, a capture-only success or a matched SUCCESS builds a recognition template from
     * the frame and trains the recognizer with it.
     */
    private boolean trainEnabled;
    /**
     * Passed to both MagicCrop instances in detectFace; it stays 0 until setMinFaceWidth is
     * called.
     */
    private float minFaceWidth;

    private final RecogManager recogManager;

    /**
     * Event names for distinct consecutive processing states, sent as one batch by
     * logProcessingEvents after each advancing result.
     */
    private ArrayList<String> processingEvents;
    /**
     * Last state written to processingEvents, used to skip repeats.
     */
    private FaceProcessingUtils.FaceProcessingState lastState;
    /**
     * Latest add-face response seen by processFace; showDoneStateWithError reads its error code,
     * and start and cleanup clear it.
     */
    private ResponseAddFace currentFace;

    /**
     * Counts add-face responses handled while the device reports connectivity; hasMaxAttempts
     * compares it with 3, and nothing in this class resets it.
     */
    private int successCount = 0;
    /**
     * Cleared by toFailedFace when an upload fails for lack of connectivity, so processFace ends
     * that attempt with ERROR; uploadSelfie sets it again at the start of each upload.
     */
    private boolean shouldContinue = true;

    /**
     * The attempt threshold and the view go to the base class; the check flags decide which
     * on-device and server-side face problems block a capture.
     */
    public Selfie(VideoRecordingContract.View view, CameraPresenter presenter, IncodeWelcomeRepository repository, IncodeSelfieFaceDetector faceDetector,
                  boolean useFallback, boolean checkEyes, boolean checkSpoof, boolean checkLenses, boolean checkMask,
                  boolean trainEnabled, VideoSelfie.SelfieMode selfieMode,
                  int processingAttemptThreshold, RecogManager recogManager) {
        super(processingAttemptThreshold, view);

        this.view = view;
        this.presenter = presenter;
        this.repository = repository;
        this.faceDetector = faceDetector;

        this.useFallback = useFallback;

        this.isFaceMatch = selfieMode == VideoSelfie.SelfieMode.FACE_MATCH;
        this.checkEyes = checkEyes;
        this.checkSpoof = checkSpoof;
        this.checkLenses = checkLenses;
        this.checkMask = checkMask;
        this.trainEnabled = trainEnabled;
        this.recogManager = recogManager;
        this.processingEvents = new ArrayList<>();
    }

    /**
     * The base class passes states untyped; the cast assumes a FaceProcessingState and throws
     * ClassCastException for anything else.
     */
    @Override
    public void showRealtimeFeedback(Object stateObj) {
        showRealtimeFeedback((FaceProcessingUtils.FaceProcessingState) stateObj);
    }

    /**
     * Maps a processing state to a SCANNING hint. Tilts in either direction share one message,
     * while each rotation direction has its own.
     */
    public void showRealtimeFeedback(FaceProcessingUtils.FaceProcessingState state) {
        switch (state) {
            case FACE_TOO_CLOSE:
                view.setSelfieUIState(UiState.SCANNING,
                        ResourceIds.string.onboard_sdk_feedback_face_too_close);
                break;
            case FACE_TILTED_RIGHT:
            case FACE_TILTED_LEFT:
                view.setSelfieUIState(UiState.SCANNING,
                        ResourceIds.string.onboard_sdk_feedback_face_tilted);
                break;
            case FACE_ROTATED_LEFT:
                view.setSelfieUIState(UiState.SCANNING,
                        ResourceIds.string.onboard_sdk_feedback_face_rotated_left);
                break;
            case FACE_ROTATED_RIGHT:
                view.setSelfieUIState(UiState.SCANNING,
                        ResourceIds.string.onboard_sdk_feedback_face_rotated_right);
                break;
            case INSUFFICIENT_FACE_SIZE:
                view.setSelfieUIState(UiState.SCANNING,
                        ResourceIds.string.onboard_sdk_feedback_face_too_far);
                break;
            case BLURRED_CROP:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_feedback_blurred_crop);
                break;
            case FACE_NOT_IN_CONSTRAINT:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_feedback_align_face);
                break;
            case LENSES_DETECTED:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_feedback_remove_lenses);
                break;
            case FACE_MASK_DETECTED:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_feedback_face_mask_detected);
                break;
            case EYES_CLOSED:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_feedback_open_eyes);
                break;
            case HEAD_COVERED:
                view.setSelfieUIState(UiState.SCANNING,
                        ResourceIds.string.onboard_sdk_feedback_remove_head_cover);
                break;
            case MULTIPLE_FACES_DETECTED:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_feedback_multiple_faces_detected);
                break;
            case NO_FACE:
                view.setSelfieUIState(UiState.SCANNING,
                        ResourceIds.string.onboard_sdk_feedback_position_your_face);
                break;
            case NOT_READY:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_face_scan_not_operational);
                break;
            case LIGHT_TOO_DARK:
                view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_face_scan_warn_selfie_too_dark);
                break;
            // Any state without a case here, such as FACE_DETECTED or NO_LANDMARKS, leaves the
            // current message untouched.
            default:
                break;
        }
    }

    @Override
    public void addProcessingErrorState(Object errorStateObj) {
        addProcessingErrorState((FaceProcessingUtils.FaceProcessingState) errorStateObj);
    }

    /**
     * Records a state only when it differs from the last recorded one and EventUtils maps it to an
     * event. For example, NO_FACE, NO_FACE, BLURRED_CROP, NO_FACE adds three entries.
     */
    public void addProcessingErrorState(FaceProcessingUtils.FaceProcessingState errorState) {
        if (null != errorState && errorState != this.lastState) {
            String errorEvent = EventUtils.faceProcessingStateToEvent(errorState);
            if (null != errorEvent) {
                // lastState moves only when an event is added, so a state with no mapped event
                // does not break the repeat check.
                lastState = errorState;
                this.processingEvents.add(errorEvent);
            }
        }
    }

    @Override
    public void showWinState() {
        view.setSelfieUIState(UiState.SUCCESS, ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie_success);
    }

    /**
     * Both top flags come from currentFace's error code: the first is set for the lenses code and
     * the second for the mask code. With no response yet, both are false.
     */
    @Override
    public void showDoneStateWithError() {
        view.setFeedbackTopVisible(isFaceError(currentFace), isConnectionError(currentFace));
        view.setSelfieUIState(UiState.DONE_WITH_ERROR, ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
    }

    /**
     * Undoes what start set up and drops the stored response; resetCallback is handed to the view
     * when it hides the selfie UI.
     */
    @Override
    public void cleanup(Runnable resetCallback) {
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(false);
        view.setFeedbackTopVisible(false, false);
        view.setSelfieUIVisible(false, resetCallback);
        currentFace = null;
    }

    /**
     * Clearing currentFace here keeps an earlier pass's error out of showDoneStateWithError.
     */
    @Override
    public void start() {
        view.startVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(true);
        view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie);
        view.setSelfieUIVisible(true, null);
        this.currentFace = null;
    }

    /**
     * scanComplete runs whenever a frame ends without an advancing result, either because no
     * usable face was found or because the result was RETRY; only SUCCESS, ERROR and
     * DONE_WITH_ERROR reach the subscriber.
     */
    @Override
    public Observable<ScanResult> findAndProcess(Bitmap frameBitmap, FacePositionConstraint constraint, Runnable scanComplete) {
        // detect runs eagerly on the caller's thread as soon as this method is called, because its
        // value is built before Observable.just. Only handleState runs on the main thread; the
        // later stages run on the detection scheduler.
        return Observable
                .just(detect(frameBitmap, constraint))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::handleState)
                .observeOn(presenter.getDetectionScheduler())
                .filter(stateData -> checkFaceOrRun(scanComplete, stateData))
                .map(this::processDetection)
                .flatMap(Selfie::delayForResult)
                .filter(scanResult -> shouldAdvance(scanComplete, scanResult))
                .map(this::logResult);
    }

    @Override
    public boolean processesFrames() {
        return true;
    }

    /**
     * Always false; the step's outcome is carried by the ScanResult values that findAndProcess
     * emits.
     */
    @Override
    public boolean isComplete() {
        return false;
    }

    /**
     * Sends the whole processingEvents list; the list is never cleared, so later calls resend
     * earlier entries as well.
     */
    @Override
    public void logProcessingEvents(IncodeWelcomeRepository repository) {
        EventUtils.sendVideoSelfieProcessingEvent(repository, Event.VIDEO_SELFIE_FACE_PROCESSING_STATES, Modules.VIDEO_ONBOARDING, processingEvents);
    }

    /**
     * Tags the matched event with the repository's current screen name.
     */
    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        Map<String, Object> logAttrs = new HashMap<>();
        logAttrs.put(EventValues.SCREEN_NAME.getValue(), repository.getCurrentScreenName().name());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_SELFIE_MATCHED, Modules.VIDEO_ONBOARDING, logAttrs);
    }

    /**
     * Takes effect only for frames detected after the call; before it, MagicCrop receives 0.
     */
    public void setMinFaceWidth(float minFaceWidth) {
        this.minFaceWidth = minFaceWidth;
    }

    /**
     * Records the state and shows its hint, then passes the data on unchanged.
     */
    private Something handleState(Something stateData) throws Exception {
        addProcessingErrorState((FaceProcessingUtils.FaceProcessingState) stateData.state);
        showRealtimeFeedback((FaceProcessingUtils.FaceProcessingState) stateData.state);
        return stateData;
    }

    /**
     * Runs once per advancing result and resends every recorded state.
     */
    private ScanResult logResult(ScanResult scanResult) throws Exception {
        logProcessingEvents(repository);
        return scanResult;
    }

    /**
     * A RETRY restarts frame feeding through scanComplete and is then dropped; any result outside
     * the three listed is dropped without calling it.
     */
    private static boolean shouldAdvance(Runnable scanComplete, ScanResult sr) throws Exception {
        if (sr == ScanResult.RETRY) {
            scanComplete.run();
        }
        return sr == ScanResult.SUCCESS || sr == ScanResult.ERROR || sr == ScanResult.DONE_WITH_ERROR;
    }

    /**
     * The keys sum to 1, so dispatch runs runIfNoFace: frames whose result carries a crop rect
     * pass, and any other triggers scanComplete and is dropped.
     */
    private static boolean checkFaceOrRun(Runnable scanComplete, Something stateData) throws Exception {
        return (boolean) Selfie.dispatch(new Object[]{scanComplete, stateData}, 2087526374, -2087526373, (int) System.currentTimeMillis());
    }

    /**
     * Reached only for frames with a crop rect, so the data is the DetectionData built at the end
     * of detectFace.
     */
    private ScanResult processDetection(Something stateData) throws Exception {
        return uploadSelfie((FaceProcessingUtils.DetectionData) stateData.data);
    }

    /**
     * Holds a RETRY back for two seconds before shouldAdvance calls scanComplete; other results
     * pass through at once.
     */
    private static ObservableSource<ScanResult> delayForResult(ScanResult scanResult) throws Exception {
        return scanResult == ScanResult.RETRY ? Observable.just(scanResult).delay(2L, TimeUnit.SECONDS) : Observable.just(scanResult);
    }

    /**
     * The keys sum to 2, so dispatch runs detectFace with this instance as the first array entry.
     */
    @NonNull
    private Something<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState> detect(Bitmap frameBitmap, FacePositionConstraint constraint) {
        return (Something<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState>) Selfie.dispatch(new Object[]{this, frameBitmap, constraint}, 508227174, -508227172, System.identityHashCode(this));
    }

    /**
     * Checks run in a fixed order and the first failure wins, returning its state: detector
     * readiness, any face, placement, yaw, roll, landmarks, optional lenses, mask and closed eyes,
     * crop quality, darkness and blur. Only a frame that passes all of them comes back through
     * Something.from with a crop rect and its DetectionData.
     */
    private static Object detectFace(Object[] objArr) {
        Selfie faceCapture = (Selfie) objArr[0];
        Bitmap frameBitmap = (Bitmap) objArr[1];
        FacePositionConstraint constraint = (FacePositionConstraint) objArr[2];
        // An unready detector gives NOT_READY, which shows the not-operational hint.
        if (!faceCapture.faceDetector.isOperational()) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NOT_READY);
        }
        FaceProcessingUtils.DetectionData detection = new FaceProcessingUtils.DetectionData(frameBitmap);
        detection.detectedFaces = faceCapture.faceDetector.detect(detection.bitmap);
        // The NO_FACE state is also stored on the detection object before it is wrapped.
        if (detection.detectedFaces.isEmpty()) {
            return Something.empty(detection.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE);
        }
        // Only the first detected face is judged, so MULTIPLE_FACES_DETECTED is never produced
        // here.
        Face face = detection.detectedFaces.get(0);
        float yaw = face.yaw;
        float roll = face.roll;
        Face.Rect faceBounds = face.rect;
        // Converts the detector's float bounds to an integer Rect by truncating each part. For
        // example, x 10.7 and width 50.6 give left 10 and right 60.
        Rect rect = new Rect((int) faceBounds.x, (int) faceBounds.y, (int) faceBounds.x + (int)faceBounds.width, (int) faceBounds.y + (int) faceBounds.height);
        if (!faceCapture.isWithinConstraints(rect, constraint)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
        }
        // The limit is 15 degrees either way, and exactly 15 is accepted. Yaw 20 gives
        // FACE_ROTATED_RIGHT and yaw -16 gives FACE_ROTATED_LEFT.
        if (Math.abs(yaw) > 15.f) {
            int length = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte shift = (byte) (92 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] decoded = new Object[1];
            decryptString(length, "", shift, decoded);
            a_2.l(((String) decoded[0]).intern(), yaw);
            return yaw > 0 ? Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT) :
                    Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT);
        }
        // Roll uses the same 15 degree limit, but a positive roll maps to FACE_TILTED_LEFT: roll
        // 18 gives TILTED_LEFT and roll -18 gives TILTED_RIGHT, both showing the same hint.
        if (Math.abs(roll) > 15.f) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            byte shift = (byte) (7 - ExpandableListView.getPackedPositionChild(0L));
            Object[] decoded = new Object[1];
            decryptString(length, "", shift, decoded);
            a_2.l(((String) decoded[0]).intern(), roll);
            return roll > 0 ? Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT) :
                    Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT);
        }
        // Attribute detection needs recognition landmarks, so without them the frame stops here
        // with NO_LANDMARKS.
        FaceProcessingUtils.FaceLandmarksState faceLandmarksState = FaceUtils.getLandmarkState(face);
        if (!faceLandmarksState.recognitionLandmarksDetected()) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS);
        }

        FaceAttributes attributes = faceCapture.presenter.detectFaceAttributes(faceCapture.recogManager, detection.bitmap, faceLandmarksState);

        // Each attribute check runs only when its flag is set, in the order lenses, mask, closed
        // eyes.
        if (faceCapture.checkLenses && faceCapture.presenter.faceHasLenses(attributes)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED);
        }
        if (faceCapture.checkMask && faceCapture.presenter.faceHasMask(attributes)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED);
        }
        if (faceCapture.checkEyes && faceCapture.presenter.faceHasClosedEyes(attributes, faceLandmarksState)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.EYES_CLOSED);
        }
        int length = Drawable.resolveOpacity(0, 0) + 40;
        byte shift = (byte) (android.os.Process.getGidForName("") + 37);
        Object[] decoded = new Object[1];
        decryptString(length, "", shift, decoded);
        a_2.d(((String) decoded[0]).intern(), faceBounds.width, faceBounds.height);
        // The first crop is made from the detection bitmap only to read its state; any state other
        // than FACE_DETECTED is returned as is.
        MagicCrop initialMagicCrop = new MagicCrop(faceLandmarksState, detection.bitmap, false, faceCapture.minFaceWidth);
        FaceProcessingUtils.FaceProcessingState magicCropState = initialMagicCrop.getState();
        if (magicCropState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            return Something.empty(magicCropState);
        }
        // The second crop is built from frameBitmap with the flag set to true, and its bitmap and
        // rect are used by the darkness, blur and return steps.
        MagicCrop magicCrop = new MagicCrop(faceLandmarksState, frameBitmap, true, faceCapture.minFaceWidth);
        // Darkness is checked before blur, so a frame that is both dark and blurred reports
        // LIGHT_TOO_DARK.
        if (faceCapture.presenter.isTooDark(magicCrop.getCropBitmap(), 0)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        }
        if (faceCapture.presenter.isBlurred(magicCrop.getCropBitmap())) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.BLURRED_CROP);
        }
        // The capture event is sent only once a frame has passed every check.
        EventUtils.sendEvent(faceCapture.repository, Event.VIDEO_SELFIE_FACE_CAPTURE, Modules.VIDEO_ONBOARDING, faceCapture.repository.getCurrentScreenName());
        detection.face = face;
        detection.faceLandmarksState = faceLandmarksState;
        // face and faceLandmarksState are attached only here, so later steps see them only on
        // frames that passed.
        return Something.from(detection, magicCrop.getCropRect(), FaceProcessingUtils.FaceProcessingState.FACE_DETECTED);
    }

    /**
     * The keys sum to 0, so dispatch falls through to checkFaceError.
     */
    private static boolean isFaceError(ResponseAddFace response) {
        return (boolean) dispatch(new Object[]{response}, 1605830681, -1605830681, (int) System.currentTimeMillis());
    }

    /**
     * True only for a non-null response whose error code equals the lenses error code; null or any
     * other code gives false.
     */
    private static Object checkFaceError(Object[] objArr) {
        ResponseAddFace response = (ResponseAddFace) objArr[0];
        if (null != response) {
            if (response.getErrorCode() == ErrorUtils.getLensesErrorCode()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    /**
     * Runs on the detection scheduler and blocks it until the first result arrives, including the
     * one-second wait of a scheduled retry.
     */
    @NonNull
    private ScanResult uploadSelfie(FaceProcessingUtils.DetectionData detectionData) {
        // Reset for each upload so an earlier connectivity failure does not end this attempt.
        shouldContinue = true;
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            view.setSelfieUIState(UiState.PROCESSING, ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie_processing);
        } else {
            view.hideCircleCameraOutline();
        }

        // In face-match mode the frame is saved an extra time, under a second file name, before
        // the common save below.
        if (isFaceMatch) {
            Bitmap bitmap = detectionData.bitmap;
            File imagesDirectory = this.repository.getImagesDirectory();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            byte shift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 81);
            Object[] decoded = new Object[1];
            decryptString(length, "", shift, decoded);
            BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) decoded[0]).intern());
        }
        Bitmap bitmap = detectionData.bitmap;
        File imagesDirectory = this.repository.getImagesDirectory();
        int length = TextUtils.getCapsMode("", 0, 0) + 9;
        byte shift = (byte) (39 - Gravity.getAbsoluteGravity(0, 0));
        Object[] decoded = new Object[1];
        decryptString(length, "", shift, decoded);
        BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) decoded[0]).intern());

        // Capture-only mode stops after the save: there is no upload, training runs if enabled,
        // and the result is SUCCESS.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            this.trainIfEnabled(detectionData);
            return ScanResult.SUCCESS;
        }
        EventUtils.sendEvent(this.repository, Event.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS, Modules.VIDEO_ONBOARDING, this.repository.getCurrentScreenName());
        String base64EncodedImage = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        // A failed add-face call is turned into a response carrying an error code, so processFace
        // still runs; errors after that, from processing or matching, become ERROR through
        // handleError.
        return repository.addFaceVideoSelfie(base64EncodedImage, FaceProcessingUtils.getFaceData(detectionData), isFaceMatch)
                .onErrorReturn(this::toFailedFace)
                .flatMap(this::processFace)
                .map(result -> matchResult(detectionData, result))
                .onErrorReturn(this::handleError)
                .blockingFirst();
    }

    /**
     * currentFace is stored before the checks so that error display reads this response. Only the
     * first matching check among lenses, mask, closed eyes and spoof sets an error code.
     */
    private Observable<ScanResult> processFace(ResponseAddFace addFaceResponse) {
        if (!shouldContinue) {
            return Observable.just(ScanResult.ERROR);
        }
        this.currentFace = addFaceResponse;

        // Without fallback the liveness score is forced to 0.0, which makes passesLiveness false
        // for this response.
        if (!useFallback) {
            addFaceResponse.setLivenessScore(0.0);
        }

        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

        // Offline failures return early above and are not counted here, while other failed uploads
        // are counted as long as the device is connected.
        if (ConnectivityInterceptor.isConnected(view.getContext())) {
            successCount++;
        }
        if (checkLenses && addFaceResponse.hasLenses()) {
            addFaceResponse.setErrorCode(ErrorUtils.getLensesErrorCode());
        } else if (checkMask && addFaceResponse.hasFaceMask()) {
            addFaceResponse.setErrorCode(ErrorUtils.getMaskErrorCode());
        } else if (checkEyes && (boolean) ResponseAddFace.dispatch(new Object[]{addFaceResponse}, -799282648, 799282649, System.identityHashCode(addFaceResponse))){
            addFaceResponse.setErrorCode(ErrorUtils.getClosedEyesErrorCode());
        } else if (checkSpoof) {
            if (addFaceResponse.isSpoofDetected()) {
                addFaceResponse.setErrorCode(ErrorUtils.getSpoofErrorCode());
            }
        }

        // When needsRetry is true, the repository processes the face and evaluateMatch decides the
        // result; otherwise the message for the response's error code is shown and a retry follows
        // after one second.
        if (this.needsRetry(addFaceResponse)) {
            return this.repository.processFaceVideoSelfie(this.isFaceMatch).
                    flatMap(processFaceVideoSelfieResponse ->
                            evaluateMatch(addFaceResponse, processFaceVideoSelfieResponse));
        } else {
            view.setSelfieUIState(UiState.WARNING, ErrorUtils.getErrorMessageRes(addFaceResponse.getErrorCode()));
            return scheduleRetry();
        }
    }

    /**
     * A confidence below 0.6, or NaN because the test is negated, counts as a failed attempt. At
     * 0.6 or above, the response's flags decide between SUCCESS and DONE_WITH_ERROR.
     */
    private ObservableSource<ScanResult> evaluateMatch(ResponseAddFace addFaceResponse, ResponseProcessFace response) throws Exception {
        if (!(response.getConfidence() >= 0.6f)) {
            EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_ATTEMPT_FAILED, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
            byte shift = (byte) (Color.green(0) + 62);
            Object[] decoded = new Object[1];
            decryptString(length, "", shift, decoded);
            a_2.f(((String) decoded[0]).intern());
            // Only when hasMaxAttempts holds does a failed match end the step with ERROR and pass
            // a SelfieNotMatchedException to the view.
            if (this.hasMaxAttempts()) {
                view.setSelfieUIState(UiState.ERROR, ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
                view.onError(new SelfieNotMatchedException());
                return Observable.just(ScanResult.ERROR);
            }
            // If the response passes liveness, the hint comes from its error code; otherwise the
            // no-match message is shown.
            view.setSelfieUIState(UiState.WARNING, passesLiveness(addFaceResponse) ? ErrorUtils.getErrorMessageRes(addFaceResponse.getErrorCode()) : ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
            return scheduleRetry();
        }
        // maskError counts only with lens checking on and the lenses code, and matchError only
        // with mask checking on and the mask code; a liveness pass also leads to DONE_WITH_ERROR.
        // For example, confidence 0.8 with a code matching neither and liveness 0.0 gives SUCCESS,
        // while the same with liveness 0.7 gives DONE_WITH_ERROR.
        boolean maskError = checkLenses && isFaceError(addFaceResponse);
        boolean matchError = checkMask && isConnectionError(addFaceResponse);
        boolean retryLiveness = passesLiveness(addFaceResponse);
        if (!maskError && !matchError && !retryLiveness) {
            return Observable.just(ScanResult.SUCCESS);
        }
        return Observable.just(ScanResult.DONE_WITH_ERROR);
    }

    /**
     * Waits one second on RxJava's default timer scheduler, then resets the hint and emits RETRY.
     */
    private Observable<ScanResult> scheduleRetry() {
        return Observable.timer(1000, TimeUnit.MILLISECONDS).map(this::retryStep);
    }

    private ScanResult retryStep(Long result) throws Exception {
        view.setSelfieUIState(UiState.SCANNING, ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie);
        return ScanResult.RETRY;
    }

    /**
     * True when the attempt limit is reached, or when the code is none of the lenses code (checked
     * through dispatch keys that sum to 0), the mask code or the spoof code and liveness does not
     * pass. With fallback off the score is 0.0, so a response with none of those codes goes on to
     * processing.
     */
    private boolean needsRetry(ResponseAddFace response) {
        return hasMaxAttempts() || (!(boolean) Selfie.dispatch(new Object[]{response}, 1605830681, -1605830681, (int) System.currentTimeMillis()) && !isConnectionError(response) &&
                !isSpoofError(response) && !passesLiveness(response));
    }

    /**
     * A null response gives false.
     */
    private static boolean isSpoofError(ResponseAddFace response) {
        return null != response && response.getErrorCode() == ErrorUtils.getSpoofErrorCode();
    }

    /**
     * True only for a non-null response carrying the mask error code.
     */
    private static boolean isConnectionError(ResponseAddFace response) {
        return null != response && (response.getErrorCode() == ErrorUtils.getMaskErrorCode());
    }

    /**
     * A score of exactly -1.0 passes, as does any score of 0.5 or more; 0.49 fails and 0.5 passes.
     */
    private static boolean passesLiveness(ResponseAddFace response) {
        return response.getLivenessScore() == -1.0 || response.getLivenessScore() >= 0.5;
    }

    /**
     * Handles any error raised after the add-face stage: it shows the error hint, forwards the
     * throwable to the view and ends with ERROR.
     */
    private ScanResult handleError(Throwable throwable) throws Exception {
        int length = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte shift = (byte) (TextUtils.indexOf("", '0') + 103);
        Object[] decoded = new Object[1];
        decryptString(length, "", shift, decoded);
        a_2.h(throwable, ((String) decoded[0]).intern());
        view.setSelfieUIState(UiState.ERROR, ResourceIds.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
        view.onError(throwable);
        return ScanResult.ERROR;
    }

    /**
     * Turns an add-face failure into a response so the chain can continue; the code comes from
     * ErrorUtils.getErrorCode.
     */
    private ResponseAddFace toFailedFace(Throwable throwable1) throws Exception {
        // Only a connectivity failure stops the attempt here: shouldContinue is set to false so
        // processFace emits ERROR, and the no-network message is shown.
        if (throwable1 instanceof NoConnectivityException) {
            int length = 33 - (ViewConfiguration.getPressedStateDuration() >> 16);
            byte shift = (byte) (KeyEvent.keyCodeFromString("") + 71);
            Object[] decoded = new Object[1];
            decryptString(length, "", shift, decoded);
            a_2.h(throwable1, ((String) decoded[0]).intern());
            shouldContinue = false;
            view.showNoNetworkMessage(VideoSelfieScanState.SELFIE);
            view.setSelfieUIState(UiState.WARNING, ResourceIds.string.onboard_sdk_video_selfie_feedback_no_network);
        }
        ResponseAddFace response = new ResponseAddFace();
        response.setErrorCode(ErrorUtils.getErrorCode(throwable1));
        return response;
    }

    /**
     * True only while successCount equals exactly 3; at 2 or at 4 it is false.
     */
    private boolean hasMaxAttempts() {
        if (successCount == 3) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing unless trainEnabled is set. Otherwise, a template built from the detection data
     * is wrapped in a FaceInfo with id 0 and an empty string and handed to the recognizer.
     */
    private void trainIfEnabled(FaceProcessingUtils.DetectionData detectionData) {
        if (this.trainEnabled) {
            TemplateModel model = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), detectionData);
            FaceInfo faceInfo = new FaceInfo(0L, model.getTemplateId(), model.getTemplate(), "");
            RecogKitUtils.trainRecogKitWithFaceInfo(recogManager.getRecogKitAndroid(), faceInfo);
        }
    }

    /**
     * The keys sum to 3, so dispatch trains the recognizer on SUCCESS and returns the result
     * unchanged.
     */
    private ScanResult matchResult(FaceProcessingUtils.DetectionData data, ScanResult result) throws Exception {
        return (ScanResult) Selfie.dispatch(new Object[]{this, data, result}, -913036934, 913036937, System.identityHashCode(this));
    }

    /**
     * Returns TRUE to keep frames that have a crop rect. For any other frame it runs scanComplete
     * so the next frame can be fed, and returns FALSE.
     */
    private static Object runIfNoFace(Object[] objArr) {
        Runnable scanComplete = (Runnable) objArr[0];
        Something<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState> stateData = (Something<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState>) objArr[1];
        if (null != stateData.rect) {
            return Boolean.TRUE;
        }
        scanComplete.run();
        return Boolean.FALSE;
    }

    /**
     * Single entry point for four private handlers; objArr must hold, in order, the arguments the
     * chosen handler casts.
     */
    public static Object dispatch(Object[] objArr, int tamperHash, int positionHash, int instHash) {
        // The selector is the sum of the first two keys; the third argument does not affect it
        int selector = tamperHash + positionHash;
        // A sum of 1 runs runIfNoFace, 2 runs detectFace and 3 runs the match-result step; every
        // other sum, including the 0 used by isFaceError and needsRetry, runs checkFaceError. For
        // example, 2087526374 + -2087526373 = 1.
        if (selector == 1) {
            return runIfNoFace(objArr);
        } else if (selector == 2) {
            return detectFace(objArr);
        } else if (selector == 3) {
            // The match-result handler expects this instance, the detection data and the
            // ScanResult, in that order.
            Selfie faceCapture = (Selfie) objArr[0];
            FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) objArr[1];
            ScanResult result = (ScanResult) objArr[2];
            if (result == ScanResult.SUCCESS) {
                faceCapture.trainIfEnabled(data);
            }
            return result;
        } else {
            return checkFaceError(objArr);
        }
    }

    // Decodes an obfuscated string of the given length and stores it in out[0]
    private static void decryptString(int length, String encrypted, byte shift, Object[] out) {
        // A null encrypted string leaves input null.
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        PairCipherState state = new PairCipherState();
        // The grid is translated entry by entry through a reflected char-mapping method before
        // use; a null keyTable skips this step and stays null.
        char[] table = keyTable;
        if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int k = 0; k < tableLength; k++) {
                char decodedChar;
                try {
                    Object[] args = {(int) table[k]};
                    Map cache = CommonConfigBuilder.methodCache;
                    // The method is looked up once and kept in CommonConfigBuilder.methodCache
                    // under this key. The keyChar step below uses the same key, so each reuses
                    // whatever the other stored.
                    Object method = cache.get(136519697);
                    if (method == null) {
                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(MotionEvent.axisFromString("") + 48,
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                2718 - (android.os.Process.myTid() >> 22));
                        method = decoderClass.getMethod(decodeMethodName((short) 0, (short) 0, 0), int.class);
                        cache.put(136519697, method);
                    }
                    // Any failure in the lookup or the call is rethrown through rethrowCause, so
                    // the underlying cause escapes unchecked instead of a reflection wrapper.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                decodedTable[k] = decodedChar;
            }
            table = decodedTable;
        }
        char keyValue;
        try {
            // keyValue, mapped from keyChar, is the grid's row width: row r and column c sit at r
            // * keyValue + c.
            Object[] args = {(int) keyChar};
            Map cache = CommonConfigBuilder.methodCache;
            Object method = cache.get(136519697);
            if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 46;
                char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                        2719 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                method = decoderClass.getMethod(decodeMethodName((short) 0, (short) 0, 0), int.class);
                cache.put(136519697, method);
            }
            keyValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        // Characters are decoded two at a time, and for an odd length the last one is handled
        // alone by subtracting shift. For example, length 5 gives pairs at 0 and 2 and a single
        // character at 4.
        char[] output = new char[length];
        int pairLength;
        if (length % 2 != 0) {
            pairLength = length - 1;
            output[pairLength] = (char) (input[pairLength] - shift);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                int position = state.index;
                char first = input[position];
                state.firstChar = first;
                char second = input[position + 1];
                state.secondChar = second;
                // A pair of equal characters is decoded by subtracting shift from each, without
                // using the grid.
                if (first == second) {
                    output[position] = (char) (first - shift);
                    output[position + 1] = (char) (second - shift);
                } else {
                    // Otherwise a reflected locator fills the row and column fields of state for
                    // both characters and returns a value that is compared with firstColumn.
                    Map cache = CommonConfigBuilder.methodCache;
                    int located;
                    try {
                        Object[] args = {state, state, (int) keyValue, state, state, (int) keyValue, state, state,
                                (int) keyValue, state, state, (int) keyValue, state};
                        // Cached under its own key, like the mapping method.
                        Object method = cache.get(-249127856);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class locatorClass = (Class) CommonConfigBuilder.resolveClass(
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50,
                                    (char) Drawable.resolveOpacity(0, 0),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3217);
                            method = locatorClass.getMethod(decodeMethodName((short) 0, (short) 0, 1),
                                    Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class);
                            cache.put(-249127856, method);
                        }
                        located = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw rethrowCause(e);
                    }
                    int firstColumn = state.firstColumn;
                    // When the locator's result equals firstColumn, a second reflected call gives
                    // the first index, and the second index comes from secondRow and firstColumn.
                    if (located == firstColumn) {
                        int firstIndex;
                        try {
                            Object[] args = {state, state, (int) keyValue, (int) keyValue, state, state,
                                    (int) keyValue, (int) keyValue, state, (int) keyValue, state};
                            Object method = cache.get(348145677);
                            if (method == null) {
                                int classId = View.MeasureSpec.getMode(0) + 74;
                                char classKey = (char) TextUtils.indexOf("", "");
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class indexClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 145);
                                method = indexClass.getMethod("", Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                        Object.class);
                                cache.put(348145677, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw rethrowCause(e);
                        }
                        // For example, with keyValue 5, secondRow 2 and firstColumn 3, the index
                        // is 13.
                        int secondIndex = state.secondRow * keyValue + state.firstColumn;
                        int index = state.index;
                        output[index] = table[firstIndex];
                        output[index + 1] = table[secondIndex];
                    } else {
                        int firstRow = state.firstRow;
                        int secondRow = state.secondRow;
                        // Same row: each character moves one column to the left, wrapping around,
                        // and the shifted columns are written back into state. With keyValue 5,
                        // column 0 becomes 4 and column 3 becomes 2.
                        if (firstRow == secondRow) {
                            int secondColumn = state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                            int shiftedFirstColumn = state.firstColumn = (firstColumn + keyValue - 1) % keyValue;
                            int index = state.index;
                            output[index] = table[firstRow * keyValue + secondColumn];
                            output[index + 1] = table[secondRow * keyValue + shiftedFirstColumn];
                        } else {
                            // Otherwise each character is read at its own located row and column.
                            int secondIndex = secondRow * keyValue + state.secondColumn;
                            int index = state.index;
                            output[index] = table[firstRow * keyValue + firstColumn];
                            output[index + 1] = table[secondIndex];
                        }
                    }
                }
                // Moves to the next pair; the loop stops below pairLength, so an odd trailing
                // character is never read here.
                state.index += 2;
            }
        }
        // Every character, paired or single, is finally XORed with 0x359a.
        for (int k = 0; k < length; k++) {
            output[k] ^= 0x359a;
        }
        // The result is passed back through out[0], since the method itself returns nothing.
        out[0] = new String(output);
    }

    // Builds the name of a reflectively looked-up decoder method
    private static String decodeMethodName(short count, short offset, int seed) {
        // With count 0, size is 1, so the loop writes one byte and returns before reading
        // decoderBytes; that byte is 104 for seed 0 and 102 for seed 1.
        int position = 3 - offset * 4;
        byte[] source = decoderBytes;
        int value = 104 - seed * 2;
        int size = count * 4 + 1;
        byte[] result = new byte[size];
        // A null byte source turns the start value into size minus value.
        if (source == null) {
            value = -value + size;
        }
        int written = 0;
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            position++;
            if (next == size) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into one
                // char whose high byte is zero.
                return new String(result, 0);
            }
            // Each later byte is the previous value minus the next source byte; position starts at
            // 3 - offset * 4 and is incremented before each read.
            value = -source[position] + value;
            written = next;
        }
    }

    // Throws the cause of a failed reflective call, or the failure itself when it has none
    private static RuntimeException rethrowCause(Throwable thrown) {
        // Reflection wraps errors thrown by the invoked method, and unwrapping keeps the original
        // exception type for the caller.
        Throwable cause = thrown.getCause();
        // The declared RuntimeException is never returned; it lets callers write throw
        // rethrowCause(e) so the compiler treats that branch as ending.
        throw Selfie.<RuntimeException>sneakyThrow(cause != null ? cause : thrown);
    }

    /**
     * Casting to T, which erases to Throwable, lets a checked exception be thrown without being
     * declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
