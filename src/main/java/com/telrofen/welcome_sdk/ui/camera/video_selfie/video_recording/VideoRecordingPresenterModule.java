/*
 * Dagger module that hands an already-built view to the graph, fixed when the module is
 * constructed.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.Provides;

@dagger.Module
public class VideoRecordingPresenterModule {
    private final VideoRecordingContract.View mView;

    public VideoRecordingPresenterModule(VideoRecordingContract.View view) {
        mView = view;
    }

    @Provides
    VideoRecordingContract.View providesVideoSelfieView() {
        return mView;
    }
}
