/*
 * Fills the injectable fields of a LivenessFlowStartActivity that already exists, using four
 * providers captured at construction. injectMembers pulls one value from each provider and writes
 * it through a static setter. The configuration interactor goes through
 * BaseActivity_MembersInjector, while the other three values are written to fields of the activity
 * itself. The static inject methods can also be called on their own to set a single field without
 * touching the others.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor;
import com.ixsafen.android.sdk.capture.ui.BaseActivity_MembersInjector;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.javax.inject.Provider;

public final class LivenessFlowStartActivity_MembersInjector implements MembersInjector<LivenessFlowStartActivity> {
  private final Provider<ConfigurationInteractor> configurationInteractorProvider;

  private final Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider;

  private final Provider<CaptureFlowPresenter> presenterProvider;

  private final Provider<DocumentLivenessService> livenessServiceProvider;

  public LivenessFlowStartActivity_MembersInjector(
      Provider<ConfigurationInteractor> configurationInteractorProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<CaptureFlowPresenter> presenterProvider,
      Provider<DocumentLivenessService> livenessServiceProvider) {
    this.configurationInteractorProvider = configurationInteractorProvider;
    this.runtimePermissionsManagerProvider = runtimePermissionsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.livenessServiceProvider = livenessServiceProvider;
  }

  public static MembersInjector<LivenessFlowStartActivity> create(
      Provider<ConfigurationInteractor> configurationInteractorProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<CaptureFlowPresenter> presenterProvider,
      Provider<DocumentLivenessService> livenessServiceProvider) {
    return new LivenessFlowStartActivity_MembersInjector(configurationInteractorProvider, runtimePermissionsManagerProvider, presenterProvider, livenessServiceProvider);
  }

  @Override
  public void injectMembers(LivenessFlowStartActivity instance) {
    // The base-class value is set first, then the activity's own fields. Each provider is queried
    // once per injectMembers call, so injecting the same activity twice may replace the stored
    // values.
    BaseActivity_MembersInjector.injectConfigurationInteractor(instance, configurationInteractorProvider.get());
    injectRuntimePermissionsManager(instance, runtimePermissionsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLivenessService(instance, livenessServiceProvider.get());
  }

  /**
   * The field is written directly with no null check, so whatever the caller passes is stored,
   * null included.
   */
  public static void injectLivenessService(LivenessFlowStartActivity instance,
      DocumentLivenessService livenessService) {
    instance.livenessService = livenessService;
  }

  public static void injectPresenter(LivenessFlowStartActivity instance,
      CaptureFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRuntimePermissionsManager(LivenessFlowStartActivity instance,
      RuntimePermissionsManager runtimePermissionsManager) {
    instance.runtimePermissionsManager = runtimePermissionsManager;
  }
}
