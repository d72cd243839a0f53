/*
 * Fills a QR-code scanning activity's fields from two providers that the constructor or create
 * stores. Each injectMembers call takes one value from each provider and writes it into the
 * activity. The video streaming manager goes through the camera activity injector's static setter,
 * and the presenter goes through this class's own static setter. Both static counters are shared
 * by every instance, and each stays between 0 and 127.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QRCodeScanActivity_MembersInjector implements MembersInjector {
  // Opaque state counters advanced on every call; an odd/even result decides whether the call throws.
  private static int stateIndex = 1;

  private static int stateCounter;
  /**
   * Queried once per injection, and its value is passed to the camera activity injector's setter.
   */
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider;

  public QRCodeScanActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.qrCodeScanPresenterProvider = qrCodeScanPresenterProvider;
  }

  /**
   * Builds an injector over the same two providers as the constructor and also advances
   * stateIndex.
   */
  public static MembersInjector<QRCodeScanActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {
    QRCodeScanActivity_MembersInjector injector =
        new QRCodeScanActivity_MembersInjector(videoStreamingManagerProvider, qrCodeScanPresenterProvider);
    int i = stateCounter + 121;
    stateIndex = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return injector;
  }

  /**
   * Assigns the activity's presenter field directly, so that field must be visible from this
   * package.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity.qrCodeScanPresenter")
  public static void injectQrCodeScanPresenter(QRCodeScanActivity instance,
      QRCodeScanPresenter qrCodeScanPresenter) {
    int i = stateIndex = (stateCounter + 53) % 128;
    instance.qrCodeScanPresenter = qrCodeScanPresenter;
    int i2 = i + 29;
    stateCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
  }

  @Override
  public final void injectMembers(Object instance) {
    stateIndex = (stateCounter + 21) % 128;
    injectMembers((QRCodeScanActivity) instance);
    int i = stateIndex + 59;
    stateCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
  }

  public final void injectMembers(QRCodeScanActivity activity) {
    int i = stateIndex + 31;
    stateCounter = i % 128;
    if (i % 2 != 0) {
      CameraActivity_MembersInjector.injectVideoStreamingManager(activity, this.videoStreamingManagerProvider.get());
      injectQrCodeScanPresenter(activity, this.qrCodeScanPresenterProvider.get());
      throw null;
    }
    // The camera-level field is set first, then the presenter, with one provider get each.
    CameraActivity_MembersInjector.injectVideoStreamingManager(activity, this.videoStreamingManagerProvider.get());
    injectQrCodeScanPresenter(activity, this.qrCodeScanPresenterProvider.get());
  }
}
