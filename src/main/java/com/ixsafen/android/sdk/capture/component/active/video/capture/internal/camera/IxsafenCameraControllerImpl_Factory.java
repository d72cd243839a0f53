/*
 * Supplies IxsafenCameraControllerImpl instances for the camera layer of active video capture. The
 * factory holds one Provider per constructor dependency. get() resolves all of them in a fixed
 * order and passes the results to newInstance, the only place the controller constructor is
 * called. create is a static alternative to the public constructor and builds the same factory.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvc;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.RecorderWrapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

/**
 * Assembles IxsafenCameraControllerImpl from five collaborators: camera wrapper, recorder wrapper,
 * persistent-surface check, face detector and schedulers. No instance is retained, so each get()
 * builds a separate controller.
 */
public final class IxsafenCameraControllerImpl_Factory implements DaggerFactory<IxsafenCameraControllerImpl> {
  private final Provider<CameraWrapper> cameraWrapperProvider;

  private final Provider<RecorderWrapper> recorderWrapperProvider;

  private final Provider<IsPersistentSurfaceSupportedUseCase> isPersistentSurfaceSupportedUseCaseProvider;

  private final Provider<FaceDetectorAvc> faceDetectorProvider;

  /**
   * FaceDetectorAvcImpl_Factory also takes a Provider<SchedulersProvider>; whether both factories
   * end up with one shared object depends on the providers passed in.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The constructor only stores the five providers and calls none of them, so building the factory
   * has no effect on the camera, recorder or detector.
   */
  public IxsafenCameraControllerImpl_Factory(Provider<CameraWrapper> cameraWrapperProvider,
      Provider<RecorderWrapper> recorderWrapperProvider,
      Provider<IsPersistentSurfaceSupportedUseCase> isPersistentSurfaceSupportedUseCaseProvider,
      Provider<FaceDetectorAvc> faceDetectorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.cameraWrapperProvider = cameraWrapperProvider;
    this.recorderWrapperProvider = recorderWrapperProvider;
    this.isPersistentSurfaceSupportedUseCaseProvider = isPersistentSurfaceSupportedUseCaseProvider;
    this.faceDetectorProvider = faceDetectorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IxsafenCameraControllerImpl get() {
    // Providers are invoked left to right: camera wrapper, recorder wrapper, persistent-surface
    // check, face detector, then schedulers. If one of them throws, the later providers are not
    // called and no controller is built.
    return newInstance(cameraWrapperProvider.get(), recorderWrapperProvider.get(), isPersistentSurfaceSupportedUseCaseProvider.get(), faceDetectorProvider.get(), schedulersProvider.get());
  }

  public static IxsafenCameraControllerImpl_Factory create(
      Provider<CameraWrapper> cameraWrapperProvider,
      Provider<RecorderWrapper> recorderWrapperProvider,
      Provider<IsPersistentSurfaceSupportedUseCase> isPersistentSurfaceSupportedUseCaseProvider,
      Provider<FaceDetectorAvc> faceDetectorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Arguments are forwarded in the same order as the constructor parameters, and create adds no
    // checks of its own.
    return new IxsafenCameraControllerImpl_Factory(cameraWrapperProvider, recorderWrapperProvider, isPersistentSurfaceSupportedUseCaseProvider, faceDetectorProvider, schedulersProvider);
  }

  /**
   * Parameter order here must match the IxsafenCameraControllerImpl constructor. All five types
   * differ, so a mismatch fails to compile instead of silently swapping values.
   */
  public static IxsafenCameraControllerImpl newInstance(CameraWrapper cameraWrapper,
      RecorderWrapper recorderWrapper,
      IsPersistentSurfaceSupportedUseCase isPersistentSurfaceSupportedUseCase,
      FaceDetectorAvc faceDetector, SchedulersProvider schedulersProvider) {
    return new IxsafenCameraControllerImpl(cameraWrapper, recorderWrapper, isPersistentSurfaceSupportedUseCase, faceDetector, schedulersProvider);
  }
}
