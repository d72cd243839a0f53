/*
 * Supplies IProductStore by resolving an EventBus and passing it to the SdkModule provides method,
 * whose result must not be null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesProductStoreFactory implements Factory<IProductStore> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesProductStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  /**
   * Resolves the bus and calls the module on every call; this factory holds no product store.
   */
  @Override
  public IProductStore get() {
    return providesProductStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesProductStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesProductStoreFactory(module, busProvider);
  }

  public static IProductStore providesProductStore(SdkModule instance, EventBus bus) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductStore(bus));
  }
}
