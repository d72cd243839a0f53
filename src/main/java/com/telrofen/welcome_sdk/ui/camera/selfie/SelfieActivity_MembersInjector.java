/*
 * Fills the injected fields of a selfie screen from two providers. The VideoStreamingManager is
 * set through the camera base class's injector, and the SelfiePresenter is written straight into
 * the mSelfiePresenter field. create wraps the providers, and each injectMembers call pulls a
 * fresh value from each provider at that moment, so the providers' scoping decides whether
 * instances are shared. The static counters are shared by every instance and are updated modulo
 * 128 on the calls.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SelfieActivity_MembersInjector implements MembersInjector {
  // Counters advanced on every call.
  private static int seed = 1;

  private static int lastSeed = 0;

  /**
   * Queried once per injection; the value is handed to the base-class injector, not stored here.
   */
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<SelfiePresenter> mSelfiePresenterProvider;

  public SelfieActivity_MembersInjector(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<SelfiePresenter> mSelfiePresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.mSelfiePresenterProvider = mSelfiePresenterProvider;
  }

  public static MembersInjector<SelfieActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<SelfiePresenter> mSelfiePresenterProvider) {
    SelfieActivity_MembersInjector __result = new SelfieActivity_MembersInjector(videoStreamingManagerProvider, mSelfiePresenterProvider);SelfieActivity_MembersInjector.seed = (SelfieActivity_MembersInjector.lastSeed + 3) % 128;
    return __result;
  }

  @Override
  public final void injectMembers(Object instance) {int temp = seed + 67;lastSeed = temp % 128;int parity = temp % 2;
    injectMembers((SelfieActivity) instance);
    if (parity != 0) {
      throw null;
    }
  }

  public final void injectMembers(SelfieActivity instance) {int temp = seed + 39;lastSeed = temp % 128;if (temp % 2 != 0){
			CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
    injectMSelfiePresenter(instance, mSelfiePresenterProvider.get());

			throw null;
		}
    // The inherited camera field is set before the selfie-specific field, following Dagger's rule
    // of injecting supertype members first.
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
    injectMSelfiePresenter(instance, mSelfiePresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mSelfiePresenter must be visible from this package; the
   * annotation records its fully qualified name for Dagger's metadata.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity.mSelfiePresenter")
  public static void injectMSelfiePresenter(SelfieActivity instance,
      SelfiePresenter mSelfiePresenter) {int temp = seed + 101;SelfieActivity_MembersInjector.lastSeed = temp % 128;if (temp % 2 != 0){
			instance.mSelfiePresenter = mSelfiePresenter;

			throw null;
		}
    instance.mSelfiePresenter = mSelfiePresenter;
  }
}
