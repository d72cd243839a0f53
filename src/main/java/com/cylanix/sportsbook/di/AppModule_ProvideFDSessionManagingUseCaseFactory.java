/*
 * Produces the session managing use case for Dagger by combining six dependencies: event bus,
 * session store, state store, product store, API network client and analytics manager. The
 * constructor only stores the providers, and nothing is resolved until get(), which pulls one
 * instance from each provider and passes them to the static method. That method forwards them to
 * the module in the same order and checks the result for null. No instance is cached here, so each
 * get() builds through the module again.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.core.api.FDApiNetworkClient;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.core.data.ProductStore;
import com.cylanix.sportsbook.flows.FDSessionManagingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideFDSessionManagingUseCaseFactory implements Factory<FDSessionManagingUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<FDSessionStore> fdSessionStoreProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<ProductStore> productStoreProvider;

  private final Provider<FDApiNetworkClient> fdApiClientProvider;

  private final Provider<IAnalyticsManager> analyticsProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any
   * dependency yet.
   */
  public AppModule_ProvideFDSessionManagingUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<FDSessionStore> fdSessionStoreProvider,
      Provider<IStateStore> stateStoreProvider, Provider<ProductStore> productStoreProvider,
      Provider<FDApiNetworkClient> fdApiClientProvider,
      Provider<IAnalyticsManager> analyticsProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.fdSessionStoreProvider = fdSessionStoreProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.fdApiClientProvider = fdApiClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FDSessionManagingUseCase get() {
    // Resolves the providers left to right, bus first and analytics last, so a provider that
    // throws stops those after it from being called.
    return provideFDSessionManagingUseCase(module, busProvider.get(), fdSessionStoreProvider.get(), stateStoreProvider.get(), productStoreProvider.get(), fdApiClientProvider.get(), analyticsProvider.get());
  }

  public static AppModule_ProvideFDSessionManagingUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<FDSessionStore> fdSessionStoreProvider,
      Provider<IStateStore> stateStoreProvider, Provider<ProductStore> productStoreProvider,
      Provider<FDApiNetworkClient> fdApiClientProvider,
      Provider<IAnalyticsManager> analyticsProvider) {
    return new AppModule_ProvideFDSessionManagingUseCaseFactory(module, busProvider, fdSessionStoreProvider, stateStoreProvider, productStoreProvider, fdApiClientProvider, analyticsProvider);
  }

  public static FDSessionManagingUseCase provideFDSessionManagingUseCase(AppModule instance,
      FutureEventBus bus, FDSessionStore fdSessionStore, IStateStore stateStore,
      ProductStore productStore, FDApiNetworkClient fdApiClient,
      IAnalyticsManager analyticsManager) {
    // Throws NullPointerException if the module returns null, so a missing use case fails here
    // rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideFDSessionManagingUseCase(bus, fdSessionStore, stateStore, productStore, fdApiClient, analyticsManager));
  }
}
