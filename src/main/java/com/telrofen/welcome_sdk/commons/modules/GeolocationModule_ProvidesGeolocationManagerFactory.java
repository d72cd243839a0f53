/*
 * Creates a GeolocationManager by resolving the Application and the LocationFetcher from their
 * providers and passing both to GeolocationModule.providesGeolocationManager. The ApplicationScope
 * in the metadata is not applied by this class, and every get builds a new manager. The fetcher
 * can be null, so the manager is built even on devices where no fetcher was chosen.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class GeolocationModule_ProvidesGeolocationManagerFactory implements Factory<GeolocationManager> {
  private final GeolocationModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This provider may return null, because its binding is the nullable fetcher.
   */
  private final Provider<LocationFetcher> locationFetcherProvider;

  public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationFetcherProvider = locationFetcherProvider;
  }

  @Override
  public GeolocationManager get() {
    return createInstance();
  }

  public GeolocationManager createInstance() {
    // The application is resolved first and then the fetcher, each through its provider on every
    // call.
    return providesGeolocationManager(module, applicationProvider.get(), locationFetcherProvider.get());
  }

  public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    return new GeolocationModule_ProvidesGeolocationManagerFactory(module, applicationProvider, locationFetcherProvider);
  }

  public static GeolocationManager providesGeolocationManager(GeolocationModule instance,
      Application context, LocationFetcher locationFetcher) {
    // The null check covers only the returned manager; a null fetcher is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationManager(context, locationFetcher));
  }
}
