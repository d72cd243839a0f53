/*
 * Supplies an IAppStateProvider through the module's providesAppStateProvider, from a key-value
 * store manager and the AppConfig that are both pulled from providers each time get() runs. The
 * binding carries a @Named qualifier, so it is matched only where the same name is requested at
 * injection.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesAppStateProviderFactory implements Factory<IAppStateProvider> {
  private final SdkModule module;

  /**
   * Key-value store that the module method receives as its first argument; on each get() it is
   * resolved before the app config provider.
   */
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
    return providesAppStateProvider(module, sharedPrefStoreProvider.get(), appConfigProvider.get());
  }

  public static SdkModule_ProvidesAppStateProviderFactory create(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesAppStateProviderFactory(module, sharedPrefStoreProvider, appConfigProvider);
  }

  public static IAppStateProvider providesAppStateProvider(SdkModule instance,
      IKeyValueStoreManager sharedPrefStore, AppConfig appConfig) {
    // Passes the store and the config straight to the module method and rejects a null result with
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppStateProvider(sharedPrefStore, appConfig));
  }
}
