/*
 * Supplies an IAuthProvider that SdkModule assembles from a geolocation session store and a config
 * store. Both come from providers resolved inside get(), so each call sees whatever those
 * providers hand out at that moment.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesAuthProviderFactory implements Factory<IAuthProvider> {
  private final SdkModule module;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  public SdkModule_ProvidesAuthProviderFactory(SdkModule module,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IConfigStore> configStoreProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public IAuthProvider get() {
    // The session store is fetched first, then the config store; a failure in the first skips the
    // second and the module call.
    return providesAuthProvider(module, sessionStoreProvider.get(), configStoreProvider.get());
  }

  public static SdkModule_ProvidesAuthProviderFactory create(SdkModule module,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IConfigStore> configStoreProvider) {
    // Static entry point that wires the three inputs without resolving any provider.
    return new SdkModule_ProvidesAuthProviderFactory(module, sessionStoreProvider, configStoreProvider);
  }

  public static IAuthProvider providesAuthProvider(SdkModule instance,
      IGeolocationSessionStore sessionStore, IConfigStore configStore) {
    // A null from providesAuthProvider becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthProvider(sessionStore, configStore));
  }
}
