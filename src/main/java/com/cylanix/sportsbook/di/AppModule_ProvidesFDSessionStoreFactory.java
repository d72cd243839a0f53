/*
 * Supplies the session store to Dagger, built from a future event bus and an auth provider. get()
 * resolves the bus provider, then the auth provider, and passes both to the static method, which
 * calls the module and throws if it returns null. Each call goes through the module again, because
 * the factory stores no store instance.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.data.FDSessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvidesFDSessionStoreFactory implements Factory<FDSessionStore> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  /**
   * Provider of AuthProvider objects, not an AuthProvider itself; get() is called on it for every
   * store built.
   */
  private final Provider<AuthProvider> authProvider;

  public AppModule_ProvidesFDSessionStoreFactory(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<AuthProvider> authProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.authProvider = authProvider;
  }

  @Override
  public FDSessionStore get() {
    return providesFDSessionStore(module, busProvider.get(), authProvider.get());
  }

  public static AppModule_ProvidesFDSessionStoreFactory create(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<AuthProvider> authProvider) {
    return new AppModule_ProvidesFDSessionStoreFactory(module, busProvider, authProvider);
  }

  public static FDSessionStore providesFDSessionStore(AppModule instance, FutureEventBus bus,
      AuthProvider authProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesFDSessionStore(bus, authProvider));
  }
}
