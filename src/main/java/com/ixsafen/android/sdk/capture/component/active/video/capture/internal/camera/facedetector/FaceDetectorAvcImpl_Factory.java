/*
 * Builds a FaceDetectorAvcImpl from a SchedulersProvider. get() resolves the provider and passes
 * the result to newInstance, which invokes the constructor, and create wraps a Provider in a new
 * factory.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class FaceDetectorAvcImpl_Factory implements DaggerFactory<FaceDetectorAvcImpl> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public FaceDetectorAvcImpl_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FaceDetectorAvcImpl get() {
    return newInstance(schedulersProvider.get());
  }

  public static FaceDetectorAvcImpl_Factory create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new FaceDetectorAvcImpl_Factory(schedulersProvider);
  }

  /**
   * Each call makes a new detector, and this factory keeps no reference to the instances it
   * returns.
   */
  public static FaceDetectorAvcImpl newInstance(SchedulersProvider schedulersProvider) {
    return new FaceDetectorAvcImpl(schedulersProvider);
  }
}
