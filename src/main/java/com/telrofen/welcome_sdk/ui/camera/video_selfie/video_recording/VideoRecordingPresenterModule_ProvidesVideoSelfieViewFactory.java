/*
 * Turns VideoRecordingPresenterModule into a Dagger Factory for the contract View. get() delegates
 * to the static providesVideoSelfieView, which calls the module's method and checks the result
 * before returning it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory implements Factory<VideoRecordingContract.View> {
  private final VideoRecordingPresenterModule module;

  public VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(
      VideoRecordingPresenterModule module) {
    this.module = module;
  }

  @Override
  public VideoRecordingContract.View get() {
    return providesVideoSelfieView(module);
  }

  public static VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory create(
      VideoRecordingPresenterModule module) {
    return new VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(module);
  }

  public static VideoRecordingContract.View providesVideoSelfieView(
      VideoRecordingPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module was built with a null
    // view, so the failure appears here rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoSelfieView());
  }
}
