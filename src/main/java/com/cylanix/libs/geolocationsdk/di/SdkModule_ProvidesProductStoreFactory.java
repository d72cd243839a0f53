/*
 * Builds an IProductStore by resolving an EventBus and passing it to
 * SdkModule.providesProductStore, with a null check on the result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.store.IProductStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesProductStoreFactory implements Factory<IProductStore> {
  private final SdkModule module;

  /**
   * Resolved only inside get, so the bus is not created when the factory is built.
   */
  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesProductStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IProductStore get() {
    return providesProductStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesProductStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesProductStoreFactory(module, busProvider);
  }

  public static IProductStore providesProductStore(SdkModule instance, EventBus bus) {
    // A null store from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesProductStore(bus));
  }
}
