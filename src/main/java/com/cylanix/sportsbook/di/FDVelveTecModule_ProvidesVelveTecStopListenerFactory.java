/*
 * Dagger factory for the VelveTec client's stop-updating listener, which FDVelveTecModule builds
 * from a FutureEventBus.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.velvetec.client.VelveTecClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the VelveTec stop-updating listener from the module, resolving the FutureEventBus from
 * its provider on each get(). Keeping to one instance is left to the component's Singleton scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FDVelveTecModule_ProvidesVelveTecStopListenerFactory implements Factory<VelveTecClientStopUpdatingListener> {
  private final FDVelveTecModule module;

  /**
   * Queried for a bus on every get(); whether that bus is one shared object is decided by whatever
   * backs this provider.
   */
  private final Provider<FutureEventBus> busProvider;

  public FDVelveTecModule_ProvidesVelveTecStopListenerFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientStopUpdatingListener get() {
    return providesVelveTecStopListener(module, busProvider.get());
  }

  public static FDVelveTecModule_ProvidesVelveTecStopListenerFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider) {
    // Plain static wrapper over the constructor, taking the same module and provider.
    return new FDVelveTecModule_ProvidesVelveTecStopListenerFactory(module, busProvider);
  }

  public static VelveTecClientStopUpdatingListener providesVelveTecStopListener(
      FDVelveTecModule instance, FutureEventBus bus) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null listener never reaches code that registers it.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecStopListener(bus));
  }
}
