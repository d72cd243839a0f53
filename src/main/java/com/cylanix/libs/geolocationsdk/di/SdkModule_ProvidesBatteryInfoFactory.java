/*
 * Supplies an IAttributeProvider under a @Named qualifier, passing the AppConfig from its provider
 * to the module's providesBatteryInfo on each get().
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

/**
 * Because of the qualifier, this IAttributeProvider is told apart from other bindings of the same
 * type only by its name, so injection points must use the matching name.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesBatteryInfoFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesBatteryInfoFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    return providesBatteryInfo(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesBatteryInfoFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesBatteryInfoFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesBatteryInfo(SdkModule instance, AppConfig appConfig) {
    // A null attribute provider from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesBatteryInfo(appConfig));
  }
}
