/*
 * Supplies the device connectivity manager by taking a future event bus and the app config from
 * their providers and passing both to the module's providesDeviceConnectivityManager. The
 * constructor and create only store the providers, and nothing is resolved until get runs. Each
 * get call resolves both dependencies again and calls the module method again. A null result
 * becomes a NullPointerException.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The SdkScope recorded here describes the module binding; this class keeps no produced instance
 * between get calls.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesDeviceConnectivityManagerFactory implements Factory<IDeviceConnectivityManager> {
  private final SdkModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDeviceConnectivityManagerFactory(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IDeviceConnectivityManager get() {
    // The bus is resolved before the config because Java evaluates arguments left to right.
    return providesDeviceConnectivityManager(module, busProvider.get(), appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceConnectivityManagerFactory create(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDeviceConnectivityManagerFactory(module, busProvider, appConfigProvider);
  }

  /**
   * Callers that already hold a bus and config can use this without providers; the check throws
   * instead of letting a null from the module reach an injection site.
   */
  public static IDeviceConnectivityManager providesDeviceConnectivityManager(SdkModule instance,
      FutureEventBus bus, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceConnectivityManager(bus, appConfig));
  }
}
