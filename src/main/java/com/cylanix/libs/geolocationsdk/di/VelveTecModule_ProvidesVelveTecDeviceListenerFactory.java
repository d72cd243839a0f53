/*
 * Supplies the VelveTecClientDeviceConfigListener binding, which the module builds from a
 * FutureEventBus. get() resolves the bus from its provider and passes it to the static
 * providesVelveTecDeviceListener, which calls the module and throws NullPointerException on a null
 * listener. The static form lets code that already holds a bus skip the provider.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.velvetec.client.VelveTecClientDeviceConfigListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecDeviceListenerFactory implements Factory<VelveTecClientDeviceConfigListener> {
  private final VelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  public VelveTecModule_ProvidesVelveTecDeviceListenerFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientDeviceConfigListener get() {
    // The bus is fetched anew on each call, so the listener is built from whatever the bus
    // provider yields at that moment.
    return providesVelveTecDeviceListener(module, busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecDeviceListenerFactory create(
      VelveTecModule module, Provider<FutureEventBus> busProvider) {
    return new VelveTecModule_ProvidesVelveTecDeviceListenerFactory(module, busProvider);
  }

  public static VelveTecClientDeviceConfigListener providesVelveTecDeviceListener(
      VelveTecModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecDeviceListener(bus));
  }
}
