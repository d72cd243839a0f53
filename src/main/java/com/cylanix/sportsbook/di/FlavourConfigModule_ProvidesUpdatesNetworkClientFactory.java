package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.core.api.UpdatesNetworkClient;
import com.cylanix.sportsbook.core.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the updates client on the updates host.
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
public final class FlavourConfigModule_ProvidesUpdatesNetworkClientFactory implements Factory<UpdatesNetworkClient> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<IAnalyticsManager> analyticsProvider;

  public FlavourConfigModule_ProvidesUpdatesNetworkClientFactory(FlavourConfigModule module, Provider<FutureEventBus> eventBusProvider, Provider<ConfigProvider> configProviderProvider, Provider<IAnalyticsManager> analyticsProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.configProviderProvider = configProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdatesNetworkClient get() {
    return providesUpdatesNetworkClient(module, eventBusProvider.get(), configProviderProvider.get(), analyticsProvider.get());
  }

  public static FlavourConfigModule_ProvidesUpdatesNetworkClientFactory create(FlavourConfigModule module, Provider<FutureEventBus> eventBusProvider, Provider<ConfigProvider> configProviderProvider, Provider<IAnalyticsManager> analyticsProvider) {
    return new FlavourConfigModule_ProvidesUpdatesNetworkClientFactory(module, eventBusProvider, configProviderProvider, analyticsProvider);
  }

  public static UpdatesNetworkClient providesUpdatesNetworkClient(FlavourConfigModule instance, FutureEventBus eventBus, ConfigProvider configProvider, IAnalyticsManager analytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdatesNetworkClient(eventBus, configProvider, analytics));
  }
}
