/*
 * Builds a new VideoUploadPresenter from an IncodeWelcomeRepository and a
 * VideoUploadContract.View, as a Dagger Factory. get delegates to getPresenter. getPresenter pulls
 * one value from each provider, the repository first and then the view, and hands both to the
 * static newInstance, which runs the presenter's constructor. The factory keeps no presenter, so
 * each get that returns builds a fresh one. The static counters are shared by all factories of
 * this class and updated on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoUploadPresenter_Factory implements Factory {
  // Parity counters; some parities end in a thrown exception.
  private static int counterA = 1;
  private static int counterB;

  /**
   * Read before viewProvider in getPresenter, so any work done to supply the repository happens
   * before the view is obtained.
   */
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<VideoUploadContract.View> viewProvider;

  public VideoUploadPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<VideoUploadContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    int step = counterA + 3;
    counterB = step % 128;
    if (step % 2 != 0) {
      getPresenter();
      throw null;
    }
    return getPresenter();
  }

  public static VideoUploadPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<VideoUploadContract.View> viewProvider) {
    VideoUploadPresenter_Factory factory = new VideoUploadPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    counterB = (counterA + 39) % 128;
    return factory;
  }

  /**
   * Takes ready dependencies, so a caller that already holds both can build a presenter without
   * providers.
   */
  public static VideoUploadPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, VideoUploadContract.View view) {
    VideoUploadPresenter presenter = new VideoUploadPresenter(incodeWelcomeRepository, view);
    int step = counterA + 19;
    counterB = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return presenter;
  }

  public final VideoUploadPresenter getPresenter() {
    int step = counterA + 41;
    counterB = step % 128;
    if (step % 2 != 0) {
      newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
      throw null;
    }
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }
}
