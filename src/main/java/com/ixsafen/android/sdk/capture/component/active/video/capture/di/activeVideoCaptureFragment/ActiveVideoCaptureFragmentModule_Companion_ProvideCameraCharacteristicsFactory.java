/*
 * Supplies the CameraCharacteristics for the active video capture fragment. get() resolves a
 * CameraWrapper and hands it to
 * ActiveVideoCaptureFragmentModule.Companion.provideCameraCharacteristics, then returns that value
 * after NullGuard.checkNotNull. The factory stores nothing but the wrapper's provider.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment;

import android.hardware.camera2.CameraCharacteristics;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory implements DaggerFactory<CameraCharacteristics> {
  private final Provider<CameraWrapper> cameraWrapperProvider;

  public ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(
      Provider<CameraWrapper> cameraWrapperProvider) {
    this.cameraWrapperProvider = cameraWrapperProvider;
  }

  @Override
  public CameraCharacteristics get() {
    // A CameraWrapper is requested on every call, so the characteristics come from whichever
    // wrapper the provider returns at that moment.
    return provideCameraCharacteristics(cameraWrapperProvider.get());
  }

  public static ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory create(
      Provider<CameraWrapper> cameraWrapperProvider) {
    return new ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(cameraWrapperProvider);
  }

  /**
   * Callers that bypass get() still go through NullGuard.checkNotNull, because the check sits in
   * this static method rather than in get().
   */
  public static CameraCharacteristics provideCameraCharacteristics(CameraWrapper cameraWrapper) {
    return NullGuard.checkNotNull(ActiveVideoCaptureFragmentModule.Companion.provideCameraCharacteristics(cameraWrapper));
  }
}
