package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;
import com.facebook.react.ReactNativeHost;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesReactNativeHostFactory implements Factory<ReactNativeHost> {
  private final AppModule module;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<IRealityCheck> realityCheckProvider;

  private final Provider<IRealityCheckV2SessionProvider> realityCheckSessionProviderProvider;

  private final Provider<ISegmentWrapper> segmentWrapperProvider;

  private final Provider<AppStateProvider> appProviderProvider;

  public AppModule_ProvidesReactNativeHostFactory(AppModule module,
      Provider<ConfigProvider> configProviderProvider,
      Provider<FutureEventBus> busProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<IRealityCheck> realityCheckProvider,
      Provider<IRealityCheckV2SessionProvider> realityCheckSessionProviderProvider,
      Provider<ISegmentWrapper> segmentWrapperProvider,
      Provider<AppStateProvider> appProviderProvider) {
    this.module = module;
    this.configProviderProvider = configProviderProvider;
    this.busProvider = busProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.realityCheckProvider = realityCheckProvider;
    this.realityCheckSessionProviderProvider = realityCheckSessionProviderProvider;
    this.segmentWrapperProvider = segmentWrapperProvider;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public ReactNativeHost get() {
    return providesReactNativeHost(module, configProviderProvider.get(), busProvider.get(), keyValueStoreProvider.get(), realityCheckProvider.get(), realityCheckSessionProviderProvider.get(), segmentWrapperProvider.get(), appProviderProvider.get());
  }

  public static AppModule_ProvidesReactNativeHostFactory create(AppModule module,
      Provider<ConfigProvider> configProviderProvider,
      Provider<FutureEventBus> busProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<IRealityCheck> realityCheckProvider,
      Provider<IRealityCheckV2SessionProvider> realityCheckSessionProviderProvider,
      Provider<ISegmentWrapper> segmentWrapperProvider,
      Provider<AppStateProvider> appProviderProvider) {
    return new AppModule_ProvidesReactNativeHostFactory(module, configProviderProvider, busProvider, keyValueStoreProvider, realityCheckProvider, realityCheckSessionProviderProvider, segmentWrapperProvider, appProviderProvider);
  }

  public static ReactNativeHost providesReactNativeHost(AppModule instance, ConfigProvider configProvider, FutureEventBus bus, KeyValueStore keyValueStore, IRealityCheck realityCheck, IRealityCheckV2SessionProvider realityCheckSessionProvider, ISegmentWrapper segmentWrapper, AppStateProvider appProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesReactNativeHost(configProvider, bus, keyValueStore, realityCheck, realityCheckSessionProvider, segmentWrapper, appProvider));
  }
}
