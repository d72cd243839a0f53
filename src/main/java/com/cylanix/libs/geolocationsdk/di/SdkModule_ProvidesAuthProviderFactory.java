/*
 * Produces the IAuthProvider by giving the module's providesAuthProvider the geolocation session
 * store and the config store, both fetched from their providers on each get(). Nothing is resolved
 * at construction. Each get() asks both providers again and calls the module method again, so this
 * factory alone never reuses an auth provider.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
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
    // The session store is resolved before the config store because arguments are evaluated left
    // to right, and a failure in the first skips the second.
    return providesAuthProvider(module, sessionStoreProvider.get(), configStoreProvider.get());
  }

  public static SdkModule_ProvidesAuthProviderFactory create(SdkModule module,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IConfigStore> configStoreProvider) {
    return new SdkModule_ProvidesAuthProviderFactory(module, sessionStoreProvider, configStoreProvider);
  }

  public static IAuthProvider providesAuthProvider(SdkModule instance,
      IGeolocationSessionStore sessionStore, IConfigStore configStore) {
    // A null from providesAuthProvider is rejected with a NullPointerException rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthProvider(sessionStore, configStore));
  }
}
