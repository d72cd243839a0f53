/*
 * Supplies the IRegionStore by resolving an EventBus from its provider and passing it to the
 * module's providesIRegionStore. Each get repeats the lookup and the module call, and a null
 * result throws instead of being injected.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesIRegionStoreFactory implements Factory<IRegionStore> {
  private final SdkModule module;

  /**
   * This takes a plain EventBus, the same type the API network client factory takes, rather than
   * FutureEventBus.
   */
  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesIRegionStoreFactory(SdkModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IRegionStore get() {
    return providesIRegionStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesIRegionStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesIRegionStoreFactory(module, busProvider);
  }

  /**
   * Lets a caller with a ready bus build the store directly; the store is still null-checked.
   */
  public static IRegionStore providesIRegionStore(SdkModule instance, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesIRegionStore(bus));
  }
}
