/*
 * Builds CaptureFlowPresenter objects from a liveness interactor, image utilities and a schedulers
 * provider, each obtained through a Provider held since construction. get fetches one value from
 * each provider on every call and forwards them to newInstance, which only invokes the
 * constructor, so each call yields a fresh presenter. create is a static shortcut for the
 * constructor.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class CaptureFlowPresenter_Factory implements DaggerFactory<CaptureFlowPresenter> {
  private final Provider<LivenessInteractor> livenessInteractorProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CaptureFlowPresenter_Factory(Provider<LivenessInteractor> livenessInteractorProvider,
      Provider<ImageUtils> imageUtilsProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.livenessInteractorProvider = livenessInteractorProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CaptureFlowPresenter get() {
    // The factory keeps no instance of its own, so whether presenters share these three
    // dependencies depends on what each provider returns.
    return newInstance(livenessInteractorProvider.get(), imageUtilsProvider.get(), schedulersProvider.get());
  }

  public static CaptureFlowPresenter_Factory create(
      Provider<LivenessInteractor> livenessInteractorProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CaptureFlowPresenter_Factory(livenessInteractorProvider, imageUtilsProvider, schedulersProvider);
  }

  public static CaptureFlowPresenter newInstance(LivenessInteractor livenessInteractor,
      ImageUtils imageUtils, SchedulersProvider schedulersProvider) {
    return new CaptureFlowPresenter(livenessInteractor, imageUtils, schedulersProvider);
  }
}
