/*
 * Produces VelveTecClientListener objects on demand by resolving a FutureEventBus in get() and
 * handing it to VelveTecModule.providesVelveTecListener; the static methods give the same result
 * for callers that already hold the module and bus.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.velvetec.client.VelveTecClientListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the VelveTec client listener, which the module builds around a
 * FutureEventBus.
 */
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecListenerFactory implements Factory<VelveTecClientListener> {
  private final VelveTecModule module;

  /**
   * The bus is resolved per get() call, so this factory can be built before any bus is requested.
   */
  private final Provider<FutureEventBus> busProvider;

  public VelveTecModule_ProvidesVelveTecListenerFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientListener get() {
    // No listener is stored, so repeated calls ask the module each time.
    return providesVelveTecListener(module, busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecListenerFactory create(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    return new VelveTecModule_ProvidesVelveTecListenerFactory(module, busProvider);
  }

  public static VelveTecClientListener providesVelveTecListener(VelveTecModule instance,
      FutureEventBus bus) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecListener(bus));
  }
}
