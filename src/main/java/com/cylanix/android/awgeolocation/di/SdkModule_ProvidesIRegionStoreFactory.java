/*
 * Supplies IRegionStore by taking an EventBus from its provider and passing it to the SdkModule
 * provides method, which must not return null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesIRegionStoreFactory implements Factory<IRegionStore> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesIRegionStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  /**
   * The bus is resolved on every call before the module method runs; nothing is cached here.
   */
  @Override
  public IRegionStore get() {
    return providesIRegionStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesIRegionStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesIRegionStoreFactory(module, busProvider);
  }

  public static IRegionStore providesIRegionStore(SdkModule instance, EventBus bus) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesIRegionStore(bus));
  }
}
