/*
 * Dagger factory that builds an AirBridgeDataUseCase. get() takes a FutureEventBus from the stored
 * provider and passes it to AnalyticsModule.provideAirBridgeDataUseCase, and the static helper
 * throws if that method returns null.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.AirBridgeDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AnalyticsModule_ProvideAirBridgeDataUseCaseFactory implements Factory<AirBridgeDataUseCase> {
  private final AnalyticsModule module;

  private final Provider<FutureEventBus> busProvider;

  public AnalyticsModule_ProvideAirBridgeDataUseCaseFactory(AnalyticsModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AirBridgeDataUseCase get() {
    // Each get() resolves the bus again and calls the module method again, so whether instances
    // are shared is up to the module and the provider.
    return provideAirBridgeDataUseCase(module, busProvider.get());
  }

  public static AnalyticsModule_ProvideAirBridgeDataUseCaseFactory create(AnalyticsModule module,
      Provider<FutureEventBus> busProvider) {
    return new AnalyticsModule_ProvideAirBridgeDataUseCaseFactory(module, busProvider);
  }

  public static AirBridgeDataUseCase provideAirBridgeDataUseCase(AnalyticsModule instance,
      FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirBridgeDataUseCase(bus));
  }
}
