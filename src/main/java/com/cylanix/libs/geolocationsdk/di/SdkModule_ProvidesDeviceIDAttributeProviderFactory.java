/*
 * Builds the named IAttributeProvider for the device ID by fetching the app config from its
 * provider on each get and passing it to the module's providesDeviceIDAttributeProvider. A null
 * result throws rather than being injected.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesDeviceIDAttributeProviderFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDeviceIDAttributeProviderFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    // The config is fetched anew on each call, so any reuse of the config instance depends on how
    // its provider is bound.
    return providesDeviceIDAttributeProvider(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDAttributeProviderFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDeviceIDAttributeProviderFactory(module, appConfigProvider);
  }

  /**
   * This is the same path get uses, minus the provider lookup, and it fails fast on a null module
   * result.
   */
  public static IAttributeProvider providesDeviceIDAttributeProvider(SdkModule instance,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceIDAttributeProvider(appConfig));
  }
}
