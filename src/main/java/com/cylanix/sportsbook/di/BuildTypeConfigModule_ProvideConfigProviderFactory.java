/*
 * Supplies the ConfigProvider from BuildTypeConfigModule, built over a KeyValueStore that is read
 * from its provider whenever get() runs. A null result is turned into an exception.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.core.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BuildTypeConfigModule_ProvideConfigProviderFactory implements Factory<ConfigProvider> {
  private final BuildTypeConfigModule module;

  /**
   * Held as a Provider rather than a store, so the KeyValueStore is resolved only when a
   * ConfigProvider is actually requested.
   */
  private final Provider<KeyValueStore> sharedPrefProvider;

  public BuildTypeConfigModule_ProvideConfigProviderFactory(BuildTypeConfigModule module,
      Provider<KeyValueStore> sharedPrefProvider) {
    this.module = module;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public ConfigProvider get() {
    return provideConfigProvider(module, sharedPrefProvider.get());
  }

  public static BuildTypeConfigModule_ProvideConfigProviderFactory create(
      BuildTypeConfigModule module, Provider<KeyValueStore> sharedPrefProvider) {
    return new BuildTypeConfigModule_ProvideConfigProviderFactory(module, sharedPrefProvider);
  }

  public static ConfigProvider provideConfigProvider(BuildTypeConfigModule instance,
      KeyValueStore sharedPref) {
    // Static entry that get() delegates to. It can also be called with a KeyValueStore already in
    // hand and applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigProvider(sharedPref));
  }
}
