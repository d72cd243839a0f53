/*
 * Supplies an IAppStateProvider that SdkModule builds from a key-value store manager and an
 * AppConfig, both pulled from providers when get() runs. The static create and
 * providesAppStateProvider methods let callers either keep a factory or call the module directly
 * with instances already in hand.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesAppStateProviderFactory implements Factory<IAppStateProvider> {
  private final SdkModule module;

  private final Provider<IKeyValueStoreManager> sharedPrefStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesAppStateProviderFactory(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.sharedPrefStoreProvider = sharedPrefStoreProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAppStateProvider get() {
    // Java evaluates arguments left to right, so the store is resolved before the AppConfig; if
    // either provider throws, the module method is never reached.
    return providesAppStateProvider(module, sharedPrefStoreProvider.get(), appConfigProvider.get());
  }

  public static SdkModule_ProvidesAppStateProviderFactory create(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesAppStateProviderFactory(module, sharedPrefStoreProvider, appConfigProvider);
  }

  public static IAppStateProvider providesAppStateProvider(SdkModule instance,
      IKeyValueStoreManager sharedPrefStore, AppConfig appConfig) {
    // Throws NullPointerException rather than returning null when the module yields no provider.
    return Preconditions.checkNotNullFromProvides(instance.providesAppStateProvider(sharedPrefStore, appConfig));
  }
}
