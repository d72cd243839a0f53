/*
 * Builds the feature flag manager from the app config, the device ID and a deferred handle to the
 * SDK state manager, then checks the module's result for null. Config and device ID are resolved
 * eagerly on each get. The state manager is wrapped in a Lazy, so it is not built when the manager
 * is built; it is built only when something first calls get on that Lazy.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesFeatureFlagManagerFactory implements Factory<IFeatureFlagManager> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DeviceID> deviceIDProvider;

  /**
   * Unlike the other two providers, get never resolves this one directly; it is only wrapped.
   */
  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  public SdkModule_ProvidesFeatureFlagManagerFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider, Provider<DeviceID> deviceIDProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
  }

  @Override
  public IFeatureFlagManager get() {
    // DoubleCheck.lazy makes a Lazy that calls the provider on its first get and returns that same
    // instance on later calls of that Lazy. A new Lazy is made on every call here, so that reuse
    // holds only within one produced manager. Config and device ID are resolved first, in argument
    // order.
    return providesFeatureFlagManager(module, appConfigProvider.get(), deviceIDProvider.get(), DoubleCheck.lazy(sdkStateManagerProvider));
  }

  public static SdkModule_ProvidesFeatureFlagManagerFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider, Provider<DeviceID> deviceIDProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider) {
    return new SdkModule_ProvidesFeatureFlagManagerFactory(module, appConfigProvider, deviceIDProvider, sdkStateManagerProvider);
  }

  /**
   * The caller supplies the Lazy itself, so whether the state manager is memoized depends on how
   * that Lazy was made.
   */
  public static IFeatureFlagManager providesFeatureFlagManager(SdkModule instance,
      AppConfig appConfig, DeviceID deviceID, Lazy<ISDKStateManager> sdkStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureFlagManager(appConfig, deviceID, sdkStateManager));
  }
}
