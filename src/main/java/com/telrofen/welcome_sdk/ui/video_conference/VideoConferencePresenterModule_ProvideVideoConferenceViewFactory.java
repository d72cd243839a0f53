/*
 * Dagger factory that supplies the conference view by delegating to a
 * VideoConferencePresenterModule. get calls getView, which calls the static
 * provideVideoConferenceView with the stored module. That method calls the module's provider
 * method and passes the result through Preconditions.checkNotNullFromProvides, so a null view
 * fails there instead of reaching the injected class. The factory caches nothing, so each get asks
 * the module again. The two static counters are shared by all factory instances.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoConferencePresenterModule_ProvideVideoConferenceViewFactory implements Factory<VideoConferenceContract.View> {
    private static int state = 1;
    private static int otherState = 0;
    private final VideoConferencePresenterModule module;

    public VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(VideoConferencePresenterModule videoConferencePresenterModule) {
        this.module = videoConferencePresenterModule;
    }

    @Override
    public final VideoConferenceContract.View get() {
        otherState = (state + 35) % 128;
        VideoConferenceContract.View videoConferenceView = getView();
        int i = otherState + 93;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return videoConferenceView;
    }

    public final VideoConferenceContract.View getView() {
        int i = state + 73;
        otherState = i % 128;
        if (i % 2 != 0) {
            provideVideoConferenceView(this.module);
            throw null;
        }
        return provideVideoConferenceView(this.module);
    }

    public static VideoConferenceContract.View provideVideoConferenceView(VideoConferencePresenterModule videoConferencePresenterModule) {
        otherState = (state + 87) % 128;
        // checkNotNullFromProvides throws NullPointerException when the module returns null;
        // otherwise the value passes through unchanged.
        VideoConferenceContract.View videoConferenceView = Preconditions.checkNotNullFromProvides(videoConferencePresenterModule.provideVideoConferenceView());
        state = (otherState + 85) % 128;
        return videoConferenceView;
    }

    /**
     * Static entry point used in place of the constructor; it stores the module and builds nothing
     * else.
     */
    public static VideoConferencePresenterModule_ProvideVideoConferenceViewFactory create(VideoConferencePresenterModule videoConferencePresenterModule) {
        VideoConferencePresenterModule_ProvideVideoConferenceViewFactory videoConferencePresenterModule_ProvideVideoConferenceViewFactory = new VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(videoConferencePresenterModule);
        int i = otherState + 15;
        state = i % 128;
        if (i % 2 == 0) {
            int fault = 4 / 0;
        }
        return videoConferencePresenterModule_ProvideVideoConferenceViewFactory;
    }
}
