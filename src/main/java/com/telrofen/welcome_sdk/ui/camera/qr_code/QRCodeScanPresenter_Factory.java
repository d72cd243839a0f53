/*
 * Builds a QRCodeScanPresenter from three providers: a repository, a Play Services BarcodeDetector
 * and a scan view. get() pulls one value from each provider and hands them, in constructor order,
 * to newInstance. newInstance calls the presenter's constructor and can also be called directly
 * with ready objects, without a factory.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QRCodeScanPresenter_Factory implements Factory<QRCodeScanPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BarcodeDetector> barcodeDetectorProvider;

  private final Provider<QRCodeScanContract.View> viewProvider;

  public QRCodeScanPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BarcodeDetector> barcodeDetectorProvider, Provider<QRCodeScanContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.barcodeDetectorProvider = barcodeDetectorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public QRCodeScanPresenter get() {
    // Each call builds a new presenter. Whether the repository, detector and view are shared
    // between presenters depends only on what each provider returns.
    return newInstance(incodeWelcomeRepositoryProvider.get(), barcodeDetectorProvider.get(), viewProvider.get());
  }

  /**
   * Wraps the three providers in a new factory without resolving any of them yet.
   */
  public static QRCodeScanPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BarcodeDetector> barcodeDetectorProvider, Provider<QRCodeScanContract.View> viewProvider) {
    return new QRCodeScanPresenter_Factory(incodeWelcomeRepositoryProvider, barcodeDetectorProvider, viewProvider);
  }

  /**
   * Static, so a component can construct the presenter without holding a factory instance.
   */
  public static QRCodeScanPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
    return new QRCodeScanPresenter(incodeWelcomeRepository, barcodeDetector, view);
  }
}
