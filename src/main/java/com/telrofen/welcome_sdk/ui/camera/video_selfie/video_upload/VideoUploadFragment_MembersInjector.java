/*
 * Supplies a VideoUploadFragment's mPresenter field from a Provider of VideoUploadPresenter, as a
 * Dagger MembersInjector. The static create method wraps a provider in a new injector.
 * injectMembers can be reached through the untyped override, which casts its argument, or through
 * the typed overload. Either way it calls the provider's get once and hands the result to the
 * static injectMPresenter, which assigns the field directly. Every method moves the two static
 * counters, which all instances share, by fixed offsets modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoUploadFragment_MembersInjector implements MembersInjector {
  // Parity counters; some parities end in a thrown exception.
  private static int counterA;
  private static int counterB = 1;
  /**
   * get is called afresh on each injection, and no result is cached here.
   */
  private final Provider<VideoUploadPresenter> mPresenterProvider;

  public VideoUploadFragment_MembersInjector(Provider<VideoUploadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoUploadFragment> create(
      Provider<VideoUploadPresenter> mPresenterProvider) {
    VideoUploadFragment_MembersInjector injector = new VideoUploadFragment_MembersInjector(mPresenterProvider);
    int step = counterB + 121;
    counterA = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return injector;
  }

  /**
   * The cast fails with ClassCastException for any object that is not a VideoUploadFragment,
   * before the provider is touched.
   */
  @Override
  public final void injectMembers(Object instance) {
    int step = counterA + 119;
    counterB = step % 128;
    int parity = step % 2;
    injectMembers((VideoUploadFragment) instance);
    if (parity == 0) {
      throw null;
    }
    int next = counterA + 27;
    counterB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  public final void injectMembers(VideoUploadFragment instance) {
    counterB = (counterA + 91) % 128;
    injectMPresenter(instance, mPresenterProvider.get());
    counterB = (counterA + 91) % 128;
  }

  /**
   * Assigns the field directly, so mPresenter must be reachable from this package. The annotation
   * names the exact field this method fills.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment.mPresenter")
  public static void injectMPresenter(VideoUploadFragment instance,
      VideoUploadPresenter mPresenter) {
    int step = counterA + 81;
    int next = step % 128;
    counterB = next;
    if (step % 2 == 0) {
      instance.mPresenter = mPresenter;
      int unused = 78 / 0;
    } else {
      instance.mPresenter = mPresenter;
    }
    next += 123;
    counterA = next % 128;
  }
}
