/*
 * Builds the RecogManager by resolving an Application and a SharedPreferences from their providers
 * and passing both to FaceRecogModule.providesRecogKitManager. The scope metadata records
 * Singleton, but this class creates a new manager on each get. A single shared manager therefore
 * depends on whatever wraps this factory, not on the factory itself.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements Factory<RecogManager> {
  private final FaceRecogModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RecogManager get() {
    return createInstance();
  }

  public RecogManager createInstance() {
    // The application provider is called before the preferences provider, and both are resolved
    // before the module method runs.
    return providesRecogKitManager(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FaceRecogModule_ProvidesRecogKitManagerFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static RecogManager providesRecogKitManager(FaceRecogModule instance,
      Application application, SharedPreferences sharedPreferences) {
    // A null manager from the module throws a NullPointerException here, since the binding is
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesRecogKitManager(application, sharedPreferences));
  }
}
