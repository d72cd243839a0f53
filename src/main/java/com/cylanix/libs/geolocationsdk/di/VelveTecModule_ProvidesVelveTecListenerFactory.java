/*
 * Supplies the VelveTecClientListener binding, which the module builds from a FutureEventBus, in
 * the same shape as the device listener factory. get() resolves the bus and delegates to the
 * static providesVelveTecListener, which invokes the module and throws NullPointerException if it
 * returns null. No listener is stored, so each get() calls the module again.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.velvetec.client.VelveTecClientListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecListenerFactory implements Factory<VelveTecClientListener> {
  private final VelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  public VelveTecModule_ProvidesVelveTecListenerFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientListener get() {
    // A failure from the bus provider propagates out of get() before the module is ever called.
    return providesVelveTecListener(module, busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecListenerFactory create(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    return new VelveTecModule_ProvidesVelveTecListenerFactory(module, busProvider);
  }

  public static VelveTecClientListener providesVelveTecListener(VelveTecModule instance,
      FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecListener(bus));
  }
}
