/*
 * Dagger module that holds the view passed to its constructor and offers it to the graph through
 * provideVideoConferenceView, which returns that stored instance rather than creating a new one.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoConferencePresenterModule {
    private static int state = 1;
    private static int seedValue = 0;
    private final VideoConferenceContract.View mView;

    public VideoConferencePresenterModule(VideoConferenceContract.View view) {
        this.mView = view;
    }

    @Provides
    VideoConferenceContract.View provideVideoConferenceView() {
        int i = seedValue + 63;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.mView;
    }
}
