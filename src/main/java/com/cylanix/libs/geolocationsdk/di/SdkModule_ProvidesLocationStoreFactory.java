/*
 * Builds the named ILocationStore from a key-value store manager, an EventBus and the feature flag
 * manager, all resolved from providers on each get. They are passed in that order to the module's
 * providesLocationStore, and a null result throws. Because the feature flag manager is fetched
 * eagerly here, getting a location store also builds or fetches that manager, along with its own
 * config and device ID, before the store exists.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesLocationStoreFactory implements Factory<ILocationStore> {
  private final SdkModule module;

  /**
   * The field is named for shared preferences, but its type is the IKeyValueStoreManager
   * interface, so any binding of that interface supplies it.
   */
  private final Provider<IKeyValueStoreManager> sharedPrefStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  public SdkModule_ProvidesLocationStoreFactory(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.sharedPrefStoreProvider = sharedPrefStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ILocationStore get() {
    // Dependencies are resolved left to right: key-value manager, then bus, then feature flag
    // manager. If the last lookup fails, the first two have already been resolved.
    return providesLocationStore(module, sharedPrefStoreProvider.get(), eventBusProvider.get(), featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesLocationStoreFactory create(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesLocationStoreFactory(module, sharedPrefStoreProvider, eventBusProvider, featureFlagManagerProvider);
  }

  /**
   * Takes already-built dependencies in the same order as get and null-checks only the returned
   * store.
   */
  public static ILocationStore providesLocationStore(SdkModule instance,
      IKeyValueStoreManager sharedPrefStore, EventBus eventBus,
      IFeatureFlagManager featureFlagManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationStore(sharedPrefStore, eventBus, featureFlagManager));
  }
}
