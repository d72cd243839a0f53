/*
 * Exposes the nullable LocationFetcher binding. It calls
 * GeolocationModule.providesILocationFetcher with the resolved Application and returns the result
 * as is, null included, with no caching in this class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class GeolocationModule_ProvidesILocationFetcherFactory implements Factory<LocationFetcher> {
  private final GeolocationModule module;

  private final Provider<Application> applicationProvider;

  public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  @Nullable
  public LocationFetcher get() {
    return createInstance();
  }

  @Nullable
  public LocationFetcher createInstance() {
    // Each call runs the module's device checks again, because nothing is stored between calls.
    return providesILocationFetcher(module, applicationProvider.get());
  }

  public static GeolocationModule_ProvidesILocationFetcherFactory create(
      GeolocationModule module, Provider<Application> applicationProvider) {
    return new GeolocationModule_ProvidesILocationFetcherFactory(module, applicationProvider);
  }

  @Nullable
  public static LocationFetcher providesILocationFetcher(GeolocationModule instance,
      Application context) {
    // Unlike the other factories, there is no checkNotNullFromProvides here: the binding is
    // @Nullable, so a null fetcher goes back to the caller.
    return instance.providesILocationFetcher(context);
  }
}
