package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.Face;

import java.util.ArrayList;

/**
 * What the selfie and video-selfie captures know about one frame: the frame, the
 * faces found in it, the face taken and how the frame was judged.
 */
public final class FaceProcessingUtils {
    private FaceProcessingUtils() {
    }

    /** How a frame was judged, in the order the captures check it. */
    public enum FaceProcessingState {
        EMPTY, NOT_READY, GET_READY, FACE_PROCESSING_STARTED, NO_FACE, FACE_DETECTED, NO_LANDMARKS, FACE_NOT_IN_CONSTRAINT,
        FACE_TILTED_LEFT, FACE_TILTED_RIGHT, FACE_ROTATED_LEFT, FACE_ROTATED_RIGHT, LIGHT_TOO_DARK, BLURRED_CROP,
        LENSES_DETECTED, FACE_MASK_DETECTED, EYES_CLOSED
    }

    /** The pose of the face its landmarks give. */
    public enum FaceLandmarksState {
        OK, NO_LANDMARKS, FACE_TILTED_LEFT, FACE_TILTED_RIGHT, FACE_ROTATED_LEFT, FACE_ROTATED_RIGHT
    }

    public static class DetectionData {
        public final Bitmap bitmap;
        public ArrayList<Face> detectedFaces = new ArrayList<>();
        public Face face;
        public FaceLandmarksState faceLandmarksState;
        public FaceProcessingState detectionResultState = FaceProcessingState.EMPTY;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
