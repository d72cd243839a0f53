/*
 * Builds LocationUseCase by handing the module an event bus and a key-value store, both fetched in
 * get(), and returns the module's result once it is confirmed non-null. The static
 * providesLocationUseCase carries the module call, so get() and direct callers share one path.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.core.location.LocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies LocationUseCase from the FutureEventBus binding and the "default-shared-prefs" store. The
 * factory stores only the providers, so both are resolved at get() time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvidesLocationUseCaseFactory implements Factory<LocationUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  public AppModule_ProvidesLocationUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public LocationUseCase get() {
    // The bus is fetched before the store; if either provider throws, the module method is not
    // called.
    return providesLocationUseCase(module, busProvider.get(), keyValueStoreProvider.get());
  }

  public static AppModule_ProvidesLocationUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    return new AppModule_ProvidesLocationUseCaseFactory(module, busProvider, keyValueStoreProvider);
  }

  public static LocationUseCase providesLocationUseCase(AppModule instance, FutureEventBus bus,
      KeyValueStore keyValueStore) {
    // A null from the module becomes a NullPointerException instead of a null LocationUseCase.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationUseCase(bus, keyValueStore));
  }
}
