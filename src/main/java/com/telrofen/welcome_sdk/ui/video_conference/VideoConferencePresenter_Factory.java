/*
 * Dagger factory that builds a VideoConferencePresenter from two providers, one for the repository
 * and one for the view. get goes through getPresenter, which asks each provider for a value and
 * passes both to newInstance. Nothing is cached, so each successful get calls both providers again
 * and yields a new presenter. create is the static way to build the factory, and newInstance can
 * be called directly when the dependencies are already at hand. The static counters are shared by
 * all instances.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoConferencePresenter_Factory implements Factory<VideoConferencePresenter> {
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private static int otherState = 0;
    private final Provider<VideoConferenceContract.View> viewProvider;
    private static int state = 1;

    public VideoConferencePresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<VideoConferenceContract.View> provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    @Override
    public final VideoConferencePresenter get() {
        int i = otherState + 93;
        state = i % 128;
        VideoConferencePresenter presenter;
        if (i % 2 == 0) {
            presenter = getPresenter();
            int fault = 14 / 0;
        } else {
            presenter = getPresenter();
        }
        return presenter;
    }

    public final VideoConferencePresenter getPresenter() {
        int i = state + 91;
        otherState = i % 128;
        if (i % 2 != 0) {
            newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            throw null;
        }
        // Java evaluates arguments left to right, so the repository provider is asked before the
        // view provider.
        VideoConferencePresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        otherState = (state + 23) % 128;
        return newInstance;
    }

    public static VideoConferencePresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<VideoConferenceContract.View> provider2) {
        VideoConferencePresenter_Factory videoConferencePresenter_Factory = new VideoConferencePresenter_Factory(provider, provider2);
        state = (otherState + 113) % 128;
        return videoConferencePresenter_Factory;
    }

    /**
     * Passes the two values to the presenter constructor as given; no null checks are made here.
     */
    public static VideoConferencePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, VideoConferenceContract.View view) {
        VideoConferencePresenter videoConferencePresenter = new VideoConferencePresenter(incodeWelcomeRepository, view);
        state = (otherState + 93) % 128;
        return videoConferencePresenter;
    }
}
