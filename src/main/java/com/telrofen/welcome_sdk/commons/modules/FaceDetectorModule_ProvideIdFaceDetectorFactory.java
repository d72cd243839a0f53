/*
 * Supplies an IncodeIdFaceDetector to Dagger by taking a RecogManager from its provider and
 * passing it to FaceDetectorModule.provideIdFaceDetector. Both get and createInstance build a new
 * detector on every call. The static provideIdFaceDetector lets a caller that already holds a
 * RecogManager skip the provider.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Factory<IncodeIdFaceDetector> {
  private final FaceDetectorModule module;

  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public IncodeIdFaceDetector get() {
    return createInstance();
  }

  public IncodeIdFaceDetector createInstance() {
    // The RecogManager provider is asked on each call, so detectors share one manager only if that
    // provider is scoped.
    return provideIdFaceDetector(module, recogManagerProvider.get());
  }

  public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    return new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
  }

  public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule instance,
      RecogManager recogManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, because
    // this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideIdFaceDetector(recogManager));
  }
}
