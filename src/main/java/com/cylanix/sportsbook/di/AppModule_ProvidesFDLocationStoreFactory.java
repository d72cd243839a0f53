/*
 * Supplies the location store to Dagger from a key-value store and an event bus. get() pulls one
 * instance from each provider, the key-value store first, and passes both to the module method
 * through the static helper, which rejects null. The qualifier metadata lists javax.inject.Named,
 * so a named binding takes part in this wiring, and the factory just passes the providers through.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.core.data.FDLocationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvidesFDLocationStoreFactory implements Factory<FDLocationStore> {
  private final AppModule module;

  /**
   * Source of the key-value store handed to the module; it is resolved only inside get().
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<EventBus> busProvider;

  public AppModule_ProvidesFDLocationStoreFactory(AppModule module,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<EventBus> busProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FDLocationStore get() {
    return providesFDLocationStore(module, keyValueStoreProvider.get(), busProvider.get());
  }

  public static AppModule_ProvidesFDLocationStoreFactory create(AppModule module,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<EventBus> busProvider) {
    return new AppModule_ProvidesFDLocationStoreFactory(module, keyValueStoreProvider, busProvider);
  }

  public static FDLocationStore providesFDLocationStore(AppModule instance,
      KeyValueStore keyValueStore, EventBus bus) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFDLocationStore(keyValueStore, bus));
  }
}
