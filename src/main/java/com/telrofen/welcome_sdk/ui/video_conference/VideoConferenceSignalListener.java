/*
 * Session signal listener that carries the VideoConferencePresenter passed to its constructor in a
 * public final field.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.opentok.android.Session;

public final class VideoConferenceSignalListener implements Session.SignalListener {
    public final VideoConferencePresenter presenter;

    public VideoConferenceSignalListener(VideoConferencePresenter videoConferencePresenter) {
        this.presenter = videoConferencePresenter;
    }
}
