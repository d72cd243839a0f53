package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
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
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

import kotlin.Triple;

import timber.log.a_2;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static int flowCounter;
    private static int flowCounterPeer;
    private int frameCounter;
    private PublishSubject<Bitmap> frameSubject;
    private boolean blurCheckEnabled;
    private boolean glareCheckEnabled;
    private float cropPadding;
    private boolean maskCheckEnabled;
    private volatile FaceProcessingUtils.DetectionData currentDetectionData;
    private boolean lensesCheckEnabled;
    private FacePositionConstraint faceConstraint;
    private boolean readyReached;
    private SelfieScan.Mode scanMode = SelfieScan.Mode.getDefault();
    private FaceProcessingUtils.FaceProcessingState processingState;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private final float lightThreshold;
    private final float sharpnessThreshold;
    private final float maskThreshold;

    private void emitBitmap (final Bitmap rawBitmap) {
        if (frameSubject != null) {
            frameSubject.onNext(rawBitmap);
        }
    }

    private void dispatchFrame(final Bitmap rawBitmap) {
        // Handled through the class's static dispatcher
        dispatch(new Object[]{this, rawBitmap}, -737324426, 737324435, System.identityHashCode(this));
    }

    private FaceProcessingUtils.DetectionData detectFace(Bitmap bitmap) {
        final FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        // Both angles start at Float.MAX_VALUE, so a frame with no face leaves them outside every
        // pose limit instead of keeping the previous frame's values.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;

        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);

        FaceProcessingUtils.FaceProcessingState state;
        if (detectionData.detectedFaces.isEmpty()) {
            state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            Face largestFace = detectionData.detectedFaces.get(0);
            FaceProcessingUtils.FaceLandmarksState landmarkState = FaceUtils.getLandmarkState(largestFace);
            headYAngle = largestFace.yaw;
            headZAngle = largestFace.roll;

            final int imageWidth = detectionData.bitmap.getWidth();
            final int imageHeight = detectionData.bitmap.getHeight();
            // The face box is turned into fractions of the bitmap size so it can be compared with
            // the constraint bounds. For example, x=100, width=200 and imageWidth=400 give left
            // 0.25 and right 0.75.
            final float faceLeft = largestFace.rect.x / ((float) imageWidth);
            final float faceTop = largestFace.rect.y / ((float) imageHeight);
            final float faceRight = (largestFace.rect.x + largestFace.rect.width) / ((float) imageWidth);
            final float faceBottom = (largestFace.rect.y + largestFace.rect.height) / ((float) imageHeight);

            // Without recognition landmarks, no later check can run, so the frame returns at once
            // with no face and only the landmark state.
            if (!landmarkState.recognitionLandmarksDetected()) {
                return setStateAndLandmarkState(detectionData,
                        FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS,
                        null,
                        landmarkState);
            } else {
                // This crop is built with false and is only validated. Any result other than
                // FACE_DETECTED ends processing here, before the position and pose checks.
                state = new MagicCrop(landmarkState, detectionData.bitmap, false, cropPadding).validate();
                if (state != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    return setStateAndLandmarkState(detectionData,
                            state,
                            null,
                            landmarkState);
                }
            }

            // A null constraint accepts any position. Otherwise all four edges must lie inside the
            // bounds, and touching a bound counts as inside.
            if (faceConstraint == null || faceLeft >= faceConstraint.getMinX() && faceRight <= faceConstraint.getMaxX() && faceTop >= faceConstraint.getMinY() && faceBottom <= faceConstraint.getMaxY()) {
                boolean showGetReady = shouldShowGetReady();
                // The get-ready state takes priority over pose. The pose limit is 15 degrees
                // either way, and yaw is checked before roll.
                if (showGetReady || Math.abs(headYAngle) > 15.0F || Math.abs(headZAngle) > 15.0F) {
                    if (showGetReady) {
                        state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                        // Marks that the get-ready state has been shown for this presenter.
                        readyReached = true;
                        largestFace = null;
                        updateCheckStatus(true, 2);
                    } else {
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
                        // The log reads the face's roll and yaw, so the face is cleared only after
                        // this call.
                        a_2.l(((String) messageHolder[0]).intern(), largestFace.roll, largestFace.yaw);
                        largestFace = null;
                    }

                } else {
                    int length = View.resolveSize(0, 0) + 40;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int offset = 301 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] messageHolder = new Object[1];
                    decodeString(length, key, offset, messageHolder);
                    a_2.d(((String) messageHolder[0]).intern(), largestFace.rect.width, largestFace.rect.height);
                    // Attributes are computed only once the face is in position and the pose is
                    // within limits.
                    FaceAttributes attr = detectFaceAttributes(recogManager, detectionData.bitmap, landmarkState);

                    // The checks run in a fixed order: lenses, mask, closed eyes, then crop blur.
                    // The first one that fails sets the state, and the later ones are skipped.
                    if (lensesCheckEnabled && faceHasLenses(attr)) {
                        state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                        updateCheckStatus(false, 3);
                        largestFace = null;
                    } else if (maskCheckEnabled && faceHasMask(attr)) {
                        state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                        largestFace = null;
                    } else if (blurCheckEnabled && faceHasClosedEyes(attr, landmarkState)) {
                        state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                        largestFace = null;
                    } else {
                        // This second crop is built with true, and its cropped bitmap feeds the
                        // blur test.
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
                        // The crop is released on both the blurred and the sharp path.
                        magicCrop.release();
                    }
                }
            } else {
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

            // The face is non-null here only when every check passed. Every rejected state clears
            // it first.
            return setStateAndLandmarkState(detectionData, state, largestFace, landmarkState);
        }

        // Reached only when no face was detected, so both the face and the landmark state are
        // null.
        return setStateAndLandmarkState(detectionData, state, null, null);
    }

    private boolean checkLightLevel (final Bitmap rawBitmap, float threshold) {
        // A dark frame clears the in-progress flag so the next frame can be processed, and it
        // reports failure.
        if (isTooDark(rawBitmap, threshold)) {
            // Handled through the class's static dispatcher
            dispatch(new Object[]{this}, 1017730297, -1017730285, System.identityHashCode(this));
            setProcessingInProgress(false);
            return false;
        }
        // While still in the EMPTY state, a bright enough frame publishes NO_FACE so the state
        // moves on before detection runs.
        if (processingState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        }
        return true;
    }

    private boolean validateLight(Bitmap rawBitmap) throws Exception {
        boolean lightOk = checkLightLevel(rawBitmap, lightThreshold);
        if (!lightOk) {
            showProcessingState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        }
        return lightOk;
    }

    /**
     * The boolean passed to ResponseFaceLogin is true when the score is at or above maskThreshold.
     */
    private SingleSource<? extends Triple<ResponseFaceLogin, Float, ResponseLiveness>> buildLoginResult(Pair<String, Float> res, String customerId) throws Exception {
        return Single.zip(
                Single.just(new ResponseFaceLogin(customerId, res.second >= maskThreshold)),
                Single.just(res.second),
                requestLiveness(currentDetectionData),
                Triple::new);
    }

    private Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> matchTemplate(TemplateModel template, Pair<String, Float> res) {
        // A missing template or match result still requests liveness, and it pairs that result
        // with an empty login response and a score of 0.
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

    private FaceProcessingUtils.DetectionData detectAndSaveFace(Bitmap rawBitmap) throws Exception {
        FaceProcessingUtils.DetectionData result = detectFace(rawBitmap);
        // Only a frame in the FACE_DETECTED state is saved. All other states return unchanged.
        if (result.detectionResultState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) return result;

        // The auto-shutter timer is stopped before the images are written.
        stopAutoShutterTimer();

        // File names are stored encoded and decoded at runtime
        final File imagesDirectory = getRepository().getImagesDirectory();
        int length = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char key = (char) Color.alpha(0);
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 919;
        Object[] nameHolder = new Object[1];
        decodeString(length, key, offset, nameHolder);
        // The full frame is saved before the face crop is taken from it. It is not recycled
        // because it is returned to the caller.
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
        // The crop exists only for saving, so it is recycled right after it is written.
        faceBitmap.recycle();
        return result;
    }
}
