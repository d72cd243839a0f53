/*
 * Dagger factory that builds an IStateStore by taking an EventBus from its provider and passing it
 * to SdkModule.providesIStateStore. The static helper throws if the module method returns null, so
 * the failure shows up at injection time.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.store.IStateStore;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesIStateStoreFactory implements Factory<IStateStore> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesIStateStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IStateStore get() {
    // The provider is asked for a bus on every call, so the provider's own scoping decides whether
    // stores share one bus.
    return providesIStateStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesIStateStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesIStateStoreFactory(module, busProvider);
  }

  public static IStateStore providesIStateStore(SdkModule instance, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesIStateStore(bus));
  }
}
