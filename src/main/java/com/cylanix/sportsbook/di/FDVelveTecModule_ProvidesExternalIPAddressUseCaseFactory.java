/*
 * Supplies ExternalIPAddressUseCase. get() fetches a FutureEventBus, a location store, a state
 * store and an FDApiNetworkClient, then calls the module's providesExternalIPAddressUseCase with
 * them in that order and rejects a null result. The bus, location store and state store are the
 * same binding types that the casino use case factory reads, so both use cases draw on those graph
 * entries. No state beyond the module and the providers is kept.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.api.FDApiNetworkClient;
import com.cylanix.sportsbook.core.data.FDLocationStore;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.flows.ExternalIPAddressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FDVelveTecModule_ProvidesExternalIPAddressUseCaseFactory implements Factory<ExternalIPAddressUseCase> {
  private final FDVelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<FDLocationStore> locationStoreProvider;

  private final Provider<IStateStore> stateStoreProvider;

  // Network client provider; unlike the casino factory, this use case also receives the API
  // client.
  private final Provider<FDApiNetworkClient> apiNetworkClientProvider;

  public FDVelveTecModule_ProvidesExternalIPAddressUseCaseFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider, Provider<FDLocationStore> locationStoreProvider,
      Provider<IStateStore> stateStoreProvider,
      Provider<FDApiNetworkClient> apiNetworkClientProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.apiNetworkClientProvider = apiNetworkClientProvider;
  }

  @Override
  public ExternalIPAddressUseCase get() {
    // Providers are resolved left to right before the module call, so any provider failure aborts
    // creation.
    return providesExternalIPAddressUseCase(module, busProvider.get(), locationStoreProvider.get(), stateStoreProvider.get(), apiNetworkClientProvider.get());
  }

  public static FDVelveTecModule_ProvidesExternalIPAddressUseCaseFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<FDLocationStore> locationStoreProvider, Provider<IStateStore> stateStoreProvider,
      Provider<FDApiNetworkClient> apiNetworkClientProvider) {
    return new FDVelveTecModule_ProvidesExternalIPAddressUseCaseFactory(module, busProvider, locationStoreProvider, stateStoreProvider, apiNetworkClientProvider);
  }

  public static ExternalIPAddressUseCase providesExternalIPAddressUseCase(FDVelveTecModule module,
      FutureEventBus bus, FDLocationStore locationStore, IStateStore stateStore,
      FDApiNetworkClient apiNetworkClient) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesExternalIPAddressUseCase(bus, locationStore, stateStore, apiNetworkClient));
  }
}
