/*
 * Produces VelveTecClientStopUpdatingListener objects on demand: get() fetches a FutureEventBus
 * from its provider and passes it to VelveTecModule.providesVelveTecStopListener, whose result is
 * checked for null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.velvetec.client.VelveTecClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the VelveTec stop-updating listener, which the module builds around a
 * FutureEventBus.
 */
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecStopListenerFactory implements Factory<VelveTecClientStopUpdatingListener> {
  private final VelveTecModule module;

  /**
   * Read only inside get(), so constructing this factory triggers no bus lookup.
   */
  private final Provider<FutureEventBus> busProvider;

  public VelveTecModule_ProvidesVelveTecStopListenerFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientStopUpdatingListener get() {
    // Each call yields whatever the module returns for a freshly resolved bus; nothing is cached
    // here.
    return providesVelveTecStopListener(module, busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecStopListenerFactory create(
      VelveTecModule module, Provider<FutureEventBus> busProvider) {
    return new VelveTecModule_ProvidesVelveTecStopListenerFactory(module, busProvider);
  }

  public static VelveTecClientStopUpdatingListener providesVelveTecStopListener(
      VelveTecModule instance, FutureEventBus bus) {
    // Refuses a null listener by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecStopListener(bus));
  }
}
