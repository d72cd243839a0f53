/*
 * Supplies ILocationStore by resolving an IKeyValueStoreManager and an EventBus from their
 * providers and passing both to the SdkModule provides method. get resolves both providers on
 * every call, the key-value manager first and then the bus. The static method rejects a null store
 * with NullPointerException.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesLocationStoreFactory implements Factory<ILocationStore> {
  private final SdkModule module;

  /**
   * Key-value storage backend handed to the location store; it is resolved only when get runs.
   */
  private final Provider<IKeyValueStoreManager> sharedPrefStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public SdkModule_ProvidesLocationStoreFactory(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.sharedPrefStoreProvider = sharedPrefStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ILocationStore get() {
    // Argument order matches the module method: the key-value store manager, then the event bus.
    return providesLocationStore(module, sharedPrefStoreProvider.get(), eventBusProvider.get());
  }

  public static SdkModule_ProvidesLocationStoreFactory create(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider, Provider<EventBus> eventBusProvider) {
    return new SdkModule_ProvidesLocationStoreFactory(module, sharedPrefStoreProvider, eventBusProvider);
  }

  public static ILocationStore providesLocationStore(SdkModule instance,
      IKeyValueStoreManager sharedPrefStore, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationStore(sharedPrefStore, eventBus));
  }
}
