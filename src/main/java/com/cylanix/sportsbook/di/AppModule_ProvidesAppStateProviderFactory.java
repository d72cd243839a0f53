/*
 * Dagger factory for AppStateProvider. Each get call resolves a KeyValueStore and passes it to
 * AppModule.providesAppStateProvider, then null-checks the result.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.core.config.AppStateProvider;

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
public final class AppModule_ProvidesAppStateProviderFactory implements Factory<AppStateProvider> {
  private final AppModule module;

  private final Provider<KeyValueStore> sharedPrefProvider;

  public AppModule_ProvidesAppStateProviderFactory(AppModule module,
      Provider<KeyValueStore> sharedPrefProvider) {
    this.module = module;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public AppStateProvider get() {
    // The store is fetched again on every get call, so this class caches nothing between calls.
    return providesAppStateProvider(module, sharedPrefProvider.get());
  }

  public static AppModule_ProvidesAppStateProviderFactory create(AppModule module,
      Provider<KeyValueStore> sharedPrefProvider) {
    return new AppModule_ProvidesAppStateProviderFactory(module, sharedPrefProvider);
  }

  public static AppStateProvider providesAppStateProvider(AppModule instance,
      KeyValueStore sharedPref) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppStateProvider(sharedPref));
  }
}
