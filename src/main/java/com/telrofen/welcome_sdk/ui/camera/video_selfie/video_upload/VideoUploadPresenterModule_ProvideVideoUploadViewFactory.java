/*
 * Provides the VideoUploadContract.View that a VideoUploadPresenterModule exposes, as a Dagger
 * Factory. create wraps a module instance. get goes through getView to the static
 * provideVideoUploadView, which calls the module's own provideVideoUploadView. It passes that
 * result through Preconditions.checkNotNullFromProvides, so a null view from the module is
 * rejected rather than returned. Static counters, shared across all instances, are advanced by
 * fixed offsets on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements Factory {
  // Parity counters; some parities end in a thrown exception.
  private static int counterA = 1;
  private static int counterB;
  /**
   * The module is asked for a view on every get, with nothing cached in between.
   */
  private final VideoUploadPresenterModule module;

  public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    int step = counterA + 25;
    counterB = step % 128;
    if (step % 2 != 0) {
      getView();
      throw null;
    }
    return getView();
  }

  public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(
      VideoUploadPresenterModule module) {
    VideoUploadPresenterModule_ProvideVideoUploadViewFactory factory = new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(module);
    // With counterB at its initial 0, this sets counterA to 63.
    counterA = (counterB + 63) % 128;
    return factory;
  }

  public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule instance) {
    int step = counterA + 103;
    counterB = step % 128;
    int parity = step % 2;
    VideoUploadContract.View view = Preconditions.checkNotNullFromProvides(instance.provideVideoUploadView());
    if (parity != 0) {
      int unused = 77 / 0;
    }
    return view;
  }

  public final VideoUploadContract.View getView() {
    int step = counterA + 67;
    counterB = step % 128;
    if (step % 2 != 0) {
      provideVideoUploadView(module);
      throw null;
    }
    VideoUploadContract.View view = provideVideoUploadView(module);
    int next = counterB + 59;
    counterA = next % 128;
    if (next % 2 == 0) {
      int unused = 2 / 0;
    }
    return view;
  }
}
