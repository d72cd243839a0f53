/*
 * Builds CaptureFragmentPresenter objects from a native detector, a document auto-capture helper
 * and a schedulers provider, each held as a Provider. get draws one value from each provider per
 * call and passes them, in constructor order, to newInstance. newInstance simply calls the
 * constructor, so every get returns a separate presenter. create wraps three providers in a new
 * factory and keeps no shared instance.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class CaptureFragmentPresenter_Factory implements DaggerFactory<CaptureFragmentPresenter> {
  private final Provider<NativeDetector> nativeDetectorProvider;

  private final Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CaptureFragmentPresenter_Factory(Provider<NativeDetector> nativeDetectorProvider,
      Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.nativeDetectorProvider = nativeDetectorProvider;
    this.autocaptureHelperProvider = autocaptureHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CaptureFragmentPresenter get() {
    // All three arguments are evaluated left to right before the presenter is constructed, so a
    // failure in any provider's get propagates out and no presenter is built.
    return newInstance(nativeDetectorProvider.get(), autocaptureHelperProvider.get(), schedulersProvider.get());
  }

  public static CaptureFragmentPresenter_Factory create(
      Provider<NativeDetector> nativeDetectorProvider,
      Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CaptureFragmentPresenter_Factory(nativeDetectorProvider, autocaptureHelperProvider, schedulersProvider);
  }

  public static CaptureFragmentPresenter newInstance(NativeDetector nativeDetector,
      DocumentAutoCaptureHelper autocaptureHelper, SchedulersProvider schedulersProvider) {
    return new CaptureFragmentPresenter(nativeDetector, autocaptureHelper, schedulersProvider);
  }
}
