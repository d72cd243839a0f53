/*
 * Produces VelveTecClientDeviceConfigListener objects on demand: get() resolves a FutureEventBus
 * and passes it to VelveTecModule.providesVelveTecDeviceListener, and the static create and
 * provides methods let callers either keep this factory or call the module directly.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.velvetec.client.VelveTecClientDeviceConfigListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the VelveTec device config listener, which the module builds around a
 * FutureEventBus.
 */
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecDeviceListenerFactory implements Factory<VelveTecClientDeviceConfigListener> {
  private final VelveTecModule module;

  /**
   * Looked up at get() time, not at construction.
   */
  private final Provider<FutureEventBus> busProvider;

  public VelveTecModule_ProvidesVelveTecDeviceListenerFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientDeviceConfigListener get() {
    // A new module call runs on every get(); this class keeps no listener between calls.
    return providesVelveTecDeviceListener(module, busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecDeviceListenerFactory create(
      VelveTecModule module, Provider<FutureEventBus> busProvider) {
    return new VelveTecModule_ProvidesVelveTecDeviceListenerFactory(module, busProvider);
  }

  public static VelveTecClientDeviceConfigListener providesVelveTecDeviceListener(
      VelveTecModule instance, FutureEventBus bus) {
    // A null listener from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecDeviceListener(bus));
  }
}
