package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.api.UpdatesNetworkClient;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.updates.UpdatesHandleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the update check over its network client; the module hands it the shared updates cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlavourConfigModule_ProvideUpdatesHandleUseCaseFactory implements Factory<UpdatesHandleUseCase> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<UpdatesNetworkClient> updatesNetworkClientProvider;

  public FlavourConfigModule_ProvideUpdatesHandleUseCaseFactory(FlavourConfigModule module, Provider<FutureEventBus> busProvider, Provider<AppStateProvider> appStateProvider, Provider<UpdatesNetworkClient> updatesNetworkClientProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appStateProvider = appStateProvider;
    this.updatesNetworkClientProvider = updatesNetworkClientProvider;
  }

  @Override
  public UpdatesHandleUseCase get() {
    return provideUpdatesHandleUseCase(module, busProvider.get(), appStateProvider.get(), updatesNetworkClientProvider.get());
  }

  public static FlavourConfigModule_ProvideUpdatesHandleUseCaseFactory create(FlavourConfigModule module, Provider<FutureEventBus> busProvider, Provider<AppStateProvider> appStateProvider, Provider<UpdatesNetworkClient> updatesNetworkClientProvider) {
    return new FlavourConfigModule_ProvideUpdatesHandleUseCaseFactory(module, busProvider, appStateProvider, updatesNetworkClientProvider);
  }

  public static UpdatesHandleUseCase provideUpdatesHandleUseCase(FlavourConfigModule instance, FutureEventBus bus, AppStateProvider appState, UpdatesNetworkClient updatesNetworkClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatesHandleUseCase(bus, appState, updatesNetworkClient));
  }
}
