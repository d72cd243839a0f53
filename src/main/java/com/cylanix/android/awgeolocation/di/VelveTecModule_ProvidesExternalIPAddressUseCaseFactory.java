/*
 * Supplies an ExternalIPAddressUseCase that VelveTecModule assembles from five collaborators: a
 * FutureEventBus, an ILocationStore, an IRegionStore, an IGeolocationApiNetworkClient and an
 * ILogHandler. The factory holds one provider per collaborator and resolves them only inside
 * get(), then delegates to the static providesExternalIPAddressUseCase, which also serves callers
 * already holding instances and rejects a null result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class VelveTecModule_ProvidesExternalIPAddressUseCaseFactory implements Factory<ExternalIPAddressUseCase> {
  private final VelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  /**
   * Parameter order is the same in the constructor, create, get and the static method; the
   * distinct types of the five inputs let the compiler catch a swapped argument.
   */
  private final Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public VelveTecModule_ProvidesExternalIPAddressUseCaseFactory(VelveTecModule module,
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
  public ExternalIPAddressUseCase get() {
    // Evaluation runs bus, location store, region store, network client, log handler; a provider
    // that throws aborts the rest and no use case is built. Nothing is cached, so every call makes
    // a fresh module call.
    return providesExternalIPAddressUseCase(module, busProvider.get(), locationStoreProvider.get(), regionStoreProvider.get(), apiNetworkClientProvider.get(), logHandlerProvider.get());
  }

  public static VelveTecModule_ProvidesExternalIPAddressUseCaseFactory create(
      VelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<ILocationStore> locationStoreProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider,
      Provider<ILogHandler> logHandlerProvider) {
    // Static counterpart of the constructor; it resolves nothing.
    return new VelveTecModule_ProvidesExternalIPAddressUseCaseFactory(module, busProvider, locationStoreProvider, regionStoreProvider, apiNetworkClientProvider, logHandlerProvider);
  }

  public static ExternalIPAddressUseCase providesExternalIPAddressUseCase(VelveTecModule instance,
      FutureEventBus bus, ILocationStore locationStore, IRegionStore regionStore,
      IGeolocationApiNetworkClient apiNetworkClient, ILogHandler logHandler) {
    // A null from the module throws NullPointerException before it can reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesExternalIPAddressUseCase(bus, locationStore, regionStore, apiNetworkClient, logHandler));
  }
}
