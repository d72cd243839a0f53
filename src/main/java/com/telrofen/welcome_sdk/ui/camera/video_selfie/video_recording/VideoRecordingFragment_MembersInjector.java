/*
 * Sets the presenter field of a VideoRecordingFragment from a Dagger provider. injectMembers pulls
 * one presenter from presenterProvider and passes it to the static injectPresenter, which writes
 * the field directly.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VideoRecordingFragment_MembersInjector implements MembersInjector<VideoRecordingFragment> {
  private final Provider<VideoRecordingPresenter> presenterProvider;

  public VideoRecordingFragment_MembersInjector(
      Provider<VideoRecordingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoRecordingFragment> create(
      Provider<VideoRecordingPresenter> presenterProvider) {
    return new VideoRecordingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoRecordingFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice may hand it a
    // different presenter, depending on how the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment.presenter")
  public static void injectPresenter(
      VideoRecordingFragment instance, VideoRecordingPresenter presenter) {
    // A direct field write, so the fragment's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
