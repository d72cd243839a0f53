/*
 * Builds SelfiePresenter objects from four providers: repository, selfie face detector,
 * recognition manager and selfie view. get() goes through getPresenter. That method calls get() on
 * each provider and hands the results to newInstance, the single place that runs the
 * SelfiePresenter constructor. Nothing is cached, so each get() yields a new presenter. Whether
 * its dependencies are shared depends on how the providers passed to create are scoped.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfiePresenter_Factory implements Factory {
  // Counters advanced on every call.
  private static int seed = 1;

  private static int lastSeed = 0;

  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<IncodeSelfieFaceDetector> faceDetectorProvider;

  private final Provider<RecogManager> recogManagerProvider;

  /**
   * Resolved afresh on every getPresenter call, like the other three providers.
   */
  private final Provider<SelfieContract.View> viewProvider;

  public SelfiePresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.faceDetectorProvider = faceDetectorProvider;
    this.recogManagerProvider = recogManagerProvider;
    this.viewProvider = viewProvider;
  }

  public final SelfiePresenter getPresenter() {SelfiePresenter_Factory.seed = (lastSeed + 49) % 128;
			// Arguments are evaluated left to right: repository, detector, recognition manager,
			// then view. If a provider throws, the later ones are never queried and no presenter
			// is built.
			SelfiePresenter temp = newInstance(incodeWelcomeRepositoryProvider.get(), faceDetectorProvider.get(), recogManagerProvider.get(), viewProvider.get());int next = seed + 55;SelfiePresenter_Factory.lastSeed = next % 128;
			if (next % 2 != 0){
			throw null;
		}
				return temp;}

  @Override
  public final Object get() {SelfiePresenter_Factory.seed = (lastSeed + 49) % 128;
			SelfiePresenter temp = getPresenter();int next = lastSeed + 89;SelfiePresenter_Factory.seed = next % 128;
			if (next % 2 == 0){
			int r = 83 / 0;
		}
				return temp;}

  /**
   * Only stores the providers; none is queried until get() is called.
   */
  public static SelfiePresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
    SelfiePresenter_Factory __result = new SelfiePresenter_Factory(incodeWelcomeRepositoryProvider, faceDetectorProvider, recogManagerProvider, viewProvider);int temp = lastSeed + 121;SelfiePresenter_Factory.seed = temp % 128;if (temp % 2 == 0){
			throw null;
		}
    return __result;
  }

  /**
   * Static so a component or a test can build a presenter from already-resolved dependencies
   * without going through any provider.
   */
  public static SelfiePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      IncodeSelfieFaceDetector faceDetector, RecogManager recogManager,
      SelfieContract.View view) {
				SelfiePresenter temp = new SelfiePresenter(incodeWelcomeRepository, faceDetector, recogManager, view);SelfiePresenter_Factory.lastSeed = (seed + 49) % 128;
					return temp;}

}
