/*
 * Supplies an IDeviceConnectivityManager built by VelveTecModule from a FutureEventBus and an
 * AppConfig, both fetched from providers when get() runs rather than when the factory is made.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class VelveTecModule_ProvidesDeviceConnectivityManagerFactory implements Factory<IDeviceConnectivityManager> {
  private final VelveTecModule module;

  /**
   * Provides the FutureEventBus handed to the module; it is looked up once per get() call.
   */
  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppConfig> appConfigProvider;

  public VelveTecModule_ProvidesDeviceConnectivityManagerFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IDeviceConnectivityManager get() {
    // The bus is resolved before the AppConfig; a throwing provider stops the call before the
    // module runs, and each successful call asks the module for a manager again.
    return providesDeviceConnectivityManager(module, busProvider.get(), appConfigProvider.get());
  }

  public static VelveTecModule_ProvidesDeviceConnectivityManagerFactory create(
      VelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<AppConfig> appConfigProvider) {
    return new VelveTecModule_ProvidesDeviceConnectivityManagerFactory(module, busProvider, appConfigProvider);
  }

  public static IDeviceConnectivityManager providesDeviceConnectivityManager(VelveTecModule instance,
      FutureEventBus bus, AppConfig appConfig) {
    // A null manager from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceConnectivityManager(bus, appConfig));
  }
}
