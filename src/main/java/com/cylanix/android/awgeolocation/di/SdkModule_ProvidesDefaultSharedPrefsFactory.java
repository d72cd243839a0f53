/*
 * Produces the IKeyValueStoreManager from SdkModule.providesDefaultSharedPrefs, which needs an
 * AppConfig; the AppConfig comes from a second provider, is fetched only when get() runs, and is
 * passed straight to the module.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesDefaultSharedPrefsFactory implements Factory<IKeyValueStoreManager> {
  private final SdkModule module;

  /**
   * Held as a Provider so AppConfig is not resolved when the factory is built, only inside get().
   */
  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDefaultSharedPrefsFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IKeyValueStoreManager get() {
    return providesDefaultSharedPrefs(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesDefaultSharedPrefsFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDefaultSharedPrefsFactory(module, appConfigProvider);
  }

  /**
   * Null-checked like the other bindings: a null store throws NullPointerException.
   */
  public static IKeyValueStoreManager providesDefaultSharedPrefs(SdkModule instance,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultSharedPrefs(appConfig));
  }
}
