/*
 * Works like the ID-face factory but for selfies: a RecogManager from the provider goes into
 * FaceDetectorModule.provideSelfieFaceDetector, and the result is returned. No instance is cached
 * here, so each get call produces a new IncodeSelfieFaceDetector.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements Factory<IncodeSelfieFaceDetector> {
  private final FaceDetectorModule module;

  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public IncodeSelfieFaceDetector get() {
    return createInstance();
  }

  public IncodeSelfieFaceDetector createInstance() {
    // The manager is resolved before the module method runs, so a failure in the RecogManager
    // provider surfaces here, ahead of detector construction.
    return provideSelfieFaceDetector(module, recogManagerProvider.get());
  }

  public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    return new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(module, recogManagerProvider);
  }

  public static IncodeSelfieFaceDetector provideSelfieFaceDetector(FaceDetectorModule instance,
      RecogManager recogManager) {
    // A null from the module becomes a NullPointerException instead of flowing on to the selfie
    // flow.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieFaceDetector(recogManager));
  }
}
