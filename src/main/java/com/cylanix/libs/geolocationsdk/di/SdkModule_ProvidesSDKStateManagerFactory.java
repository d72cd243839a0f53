/*
 * Builds an ISDKStateManager by resolving an IFeatureFlagManager and passing it to
 * SdkModule.providesSDKStateManager. The result is null-checked.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesSDKStateManagerFactory implements Factory<ISDKStateManager> {
  private final SdkModule module;

  /**
   * Resolved only when get runs, so the feature flag manager is not created as a side effect of
   * building this factory.
   */
  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  public SdkModule_ProvidesSDKStateManagerFactory(SdkModule module,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ISDKStateManager get() {
    // The feature flag manager is obtained first, then the module builds the state manager from
    // it, once per call.
    return providesSDKStateManager(module, featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesSDKStateManagerFactory create(SdkModule module,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesSDKStateManagerFactory(module, featureFlagManagerProvider);
  }

  public static ISDKStateManager providesSDKStateManager(SdkModule instance,
      IFeatureFlagManager featureFlagManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSDKStateManager(featureFlagManager));
  }
}
