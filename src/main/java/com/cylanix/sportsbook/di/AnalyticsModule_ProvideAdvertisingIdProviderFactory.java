/*
 * Dagger factory that builds an AdvertisingIdProvider by passing the graph's Application to
 * AnalyticsModule.provideAdvertisingIdProvider. This class caches nothing, so every get call
 * resolves the Application provider and calls the module method again.
 */
package com.cylanix.sportsbook.di;

import android.app.Application;

import com.cylanix.sportsbook.analytics.AdvertisingIdProvider;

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
public final class AnalyticsModule_ProvideAdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  public AnalyticsModule_ProvideAdvertisingIdProviderFactory(AnalyticsModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    return provideAdvertisingIdProvider(module, appProvider.get());
  }

  public static AnalyticsModule_ProvideAdvertisingIdProviderFactory create(AnalyticsModule module,
      Provider<Application> appProvider) {
    return new AnalyticsModule_ProvideAdvertisingIdProviderFactory(module, appProvider);
  }

  public static AdvertisingIdProvider provideAdvertisingIdProvider(AnalyticsModule instance,
      Application app) {
    // Throws a NullPointerException if the module method returns null, so a null never reaches the
    // objects that depend on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisingIdProvider(app));
  }
}
