/*
 * Dagger factory for AnalyticsDataUseCase. It holds providers for the event bus, the analytics
 * manager, the advertising-id provider, the app state provider and the ISegmentWrapper. Each get
 * call resolves all five and passes them to AnalyticsModule.provideAnalyticsDataUseCase. Nothing
 * is cached here, so each get call builds a fresh use case from whatever the providers return at
 * that moment.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.AdvertisingIdProvider;
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.core.config.AppStateProvider;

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
public final class AnalyticsModule_ProvideAnalyticsDataUseCaseFactory implements Factory<AnalyticsDataUseCase> {
  private final AnalyticsModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<IAnalyticsManager> analyticsProvider;

  // Despite its name, this field holds a Provider of AdvertisingIdProvider, not the provider
  // itself. It is unwrapped with get() below like the others.
  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<ISegmentWrapper> segmentWrapperProvider;

  public AnalyticsModule_ProvideAnalyticsDataUseCaseFactory(AnalyticsModule module,
      Provider<FutureEventBus> busProvider, Provider<IAnalyticsManager> analyticsProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<ISegmentWrapper> segmentWrapperProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appStateProvider = appStateProvider;
    this.segmentWrapperProvider = segmentWrapperProvider;
  }

  @Override
  public AnalyticsDataUseCase get() {
    // The five providers are resolved left to right. The arguments are positional, so their order
    // must match the module method's parameter list exactly.
    return provideAnalyticsDataUseCase(module, busProvider.get(), analyticsProvider.get(), advertisingIdProvider.get(), appStateProvider.get(), segmentWrapperProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsDataUseCaseFactory create(AnalyticsModule module,
      Provider<FutureEventBus> busProvider, Provider<IAnalyticsManager> analyticsProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<ISegmentWrapper> segmentWrapperProvider) {
    // create builds a factory identical to one made through the constructor. Both keep the same
    // provider references without resolving any of them.
    return new AnalyticsModule_ProvideAnalyticsDataUseCaseFactory(module, busProvider, analyticsProvider, advertisingIdProvider, appStateProvider, segmentWrapperProvider);
  }

  public static AnalyticsDataUseCase provideAnalyticsDataUseCase(AnalyticsModule instance,
      FutureEventBus bus, IAnalyticsManager analytics,
      AdvertisingIdProvider advertisingIdProvider, AppStateProvider appStateProvider,
      ISegmentWrapper segmentWrapper) {
    // The static form lets a caller that already holds the five instances skip the providers. It
    // still rejects a null result from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsDataUseCase(bus, analytics, advertisingIdProvider, appStateProvider, segmentWrapper));
  }
}
