/*
 * Injects a BaseValidationActivity's dependencies: a VideoStreamingManager through
 * CameraActivity_MembersInjector, and a BaseValidationPresenter into the activity's
 * mBaseValidationPresenter field. The two providers are fixed at construction, and get() is called
 * on each of them once per injection. Every method also updates the shared static
 * counter/lastValue pair. In several methods an odd intermediate sum makes the call end with a
 * NullPointerException from throw null.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseValidationActivity_MembersInjector implements MembersInjector {
  // Call counters whose parity decides whether a call throws
  private static int counter = 1;

  /**
   * Holds the last sum reduced mod 128, so it always stays in 0..127; injectMembers(Object) reads
   * it to reset counter.
   */
  private static int lastValue;

  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<BaseValidationPresenter> mBaseValidationPresenterProvider;

  public BaseValidationActivity_MembersInjector(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<BaseValidationPresenter> mBaseValidationPresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.mBaseValidationPresenterProvider = mBaseValidationPresenterProvider;
  }

  /**
   * With counter at its starting value 1, i is 60, which is even, so the injector is returned; an
   * odd sum throws and the built injector is lost.
   */
  public static MembersInjector<BaseValidationActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<BaseValidationPresenter> mBaseValidationPresenterProvider) {
    BaseValidationActivity_MembersInjector injector = new BaseValidationActivity_MembersInjector(
        videoStreamingManagerProvider, mBaseValidationPresenterProvider);
    int i = counter + 59;
    lastValue = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return injector;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity.mBaseValidationPresenter")
  public static void injectMBaseValidationPresenter(BaseValidationActivity instance,
      BaseValidationPresenter mBaseValidationPresenter) {
    // When the sum is odd the field is still assigned before the throw, so the activity holds the
    // presenter even though the caller sees an exception.
    int i = counter + 37;
    lastValue = i % 128;
    if (i % 2 != 0) {
      instance.mBaseValidationPresenter = mBaseValidationPresenter;
      throw null;
    }
    instance.mBaseValidationPresenter = mBaseValidationPresenter;
  }

  @Override
  public final void injectMembers(Object obj) {
    // Entry point for the raw MembersInjector interface: a non-BaseValidationActivity argument
    // fails the cast with ClassCastException before any field is set.
    counter = (lastValue + 33) % 128;
    injectMembers((BaseValidationActivity) obj);
    lastValue = (counter + 121) % 128;
  }

  public final void injectMembers(BaseValidationActivity instance) {
    // The video streaming manager is injected before the presenter in both branches; on an odd sum
    // both are set and then the call throws.
    int i = counter + 71;
    lastValue = i % 128;
    if (i % 2 != 0) {
      CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
      injectMBaseValidationPresenter(instance, mBaseValidationPresenterProvider.get());
      throw null;
    }
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
    injectMBaseValidationPresenter(instance, mBaseValidationPresenterProvider.get());
    // Runs only on the even path, so a throwing call leaves counter unchanged.
    counter = (lastValue + 45) % 128;
  }
}
