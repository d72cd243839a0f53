/*
 * Builds a ManualIPAddressUseCase by resolving an event bus, location store, region store, API
 * network client and log handler. These are passed to SdkModule.providesManualIPAddressUseCase.
 * The constructor and create only store the providers, so nothing is resolved until get is called.
 * The static method that get delegates to rejects a null result from the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesManualIPAddressUseCaseFactory implements Factory<ManualIPAddressUseCase> {
  private final SdkModule module;

  /**
   * Typed as FutureEventBus, unlike the EventBus providers used by the other factories in this
   * package, so this binding must supply that specific type.
   */
  private final Provider<FutureEventBus> busProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesManualIPAddressUseCaseFactory(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<ILocationStore> locationStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.apiNetworkClientProvider = apiNetworkClientProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ManualIPAddressUseCase get() {
    // All five dependencies are resolved eagerly, left to right, on every call, and a new use case
    // is built each time. A failure in any provider surfaces here before the module method runs.
    return providesManualIPAddressUseCase(module, busProvider.get(), locationStoreProvider.get(), regionStoreProvider.get(), apiNetworkClientProvider.get(), logHandlerProvider.get());
  }

  public static SdkModule_ProvidesManualIPAddressUseCaseFactory create(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<ILocationStore> locationStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider,
      Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesManualIPAddressUseCaseFactory(module, busProvider, locationStoreProvider, regionStoreProvider, apiNetworkClientProvider, logHandlerProvider);
  }

  public static ManualIPAddressUseCase providesManualIPAddressUseCase(SdkModule instance,
      FutureEventBus bus, ILocationStore locationStore, IRegionStore regionStore,
      IGeolocationApiNetworkClient apiNetworkClient, ILogHandler logHandler) {
    // Throws a NullPointerException if the module returns null, instead of handing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesManualIPAddressUseCase(bus, locationStore, regionStore, apiNetworkClient, logHandler));
  }
}
