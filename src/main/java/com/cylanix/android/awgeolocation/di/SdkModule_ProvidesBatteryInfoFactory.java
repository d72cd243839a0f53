/*
 * Supplies an IAttributeProvider through SdkModule.providesBatteryInfo, which receives an
 * AppConfig resolved from a provider when get() runs.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.logging.IAttributeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesBatteryInfoFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  /**
   * Held as a provider so the AppConfig is fetched per call rather than fixed when this factory is
   * constructed.
   */
  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesBatteryInfoFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    // Delegates to the static method so both paths share the same null check.
    return providesBatteryInfo(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesBatteryInfoFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesBatteryInfoFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesBatteryInfo(SdkModule instance, AppConfig appConfig) {
    // Non-null guard: a null from the module throws NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBatteryInfo(appConfig));
  }
}
