/*
 * Builds the ID and selfie face detectors for injection, each wrapping whatever RecogManager the
 * graph supplies. Neither method is scoped, so every request constructs a new detector.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.Provides;

@dagger.Module
public class FaceDetectorModule {
    @Provides
    IncodeIdFaceDetector provideIdFaceDetector(RecogManager recogManager) {
        return new IncodeIdFaceDetector(recogManager);
    }

    @Provides
    IncodeSelfieFaceDetector provideSelfieFaceDetector(RecogManager recogManager) {
        return new IncodeSelfieFaceDetector(recogManager);
    }
}
