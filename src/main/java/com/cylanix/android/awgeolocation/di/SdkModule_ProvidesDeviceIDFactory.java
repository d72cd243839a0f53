/*
 * Builds the IAttributeProvider from SdkModule.providesDeviceID, feeding it the AppConfig fetched
 * from its provider on each get(); the module's result is null-checked before it is returned.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.logging.IAttributeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesDeviceIDFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  /**
   * Resolved on every get() call, so a provider that yields a new AppConfig each time gives each
   * attribute provider its own config.
   */
  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDeviceIDFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    return providesDeviceID(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDeviceIDFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesDeviceID(SdkModule instance, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceID(appConfig));
  }
}
