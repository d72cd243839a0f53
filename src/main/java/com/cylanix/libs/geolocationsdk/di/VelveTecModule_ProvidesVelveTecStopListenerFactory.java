/*
 * Resolves the FutureEventBus once per get() and passes it to
 * VelveTecModule.providesVelveTecStopListener, returning the listener the module builds. The
 * static method does the same for a caller that already holds a bus. Both paths reject a null
 * result with NullPointerException.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.velvetec.client.VelveTecClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the listener passed to VelveTecClient for stop-updating events, built by
 * VelveTecModule from the event bus.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecStopListenerFactory implements Factory<VelveTecClientStopUpdatingListener> {
  private final VelveTecModule module;

  /**
   * Asked on every get(), so each listener is built with whichever bus this provider returns at
   * that time.
   */
  private final Provider<FutureEventBus> busProvider;

  public VelveTecModule_ProvidesVelveTecStopListenerFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientStopUpdatingListener get() {
    // No listener is cached here, so each get() yields whatever the module builds on that call,
    // possibly a new object.
    return providesVelveTecStopListener(module, busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecStopListenerFactory create(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    return new VelveTecModule_ProvidesVelveTecStopListenerFactory(module, busProvider);
  }

  public static VelveTecClientStopUpdatingListener providesVelveTecStopListener(
      VelveTecModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecStopListener(bus));
  }
}
