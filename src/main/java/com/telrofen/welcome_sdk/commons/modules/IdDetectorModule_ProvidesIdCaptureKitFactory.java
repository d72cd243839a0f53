/*
 * Supplies IdCaptureKitAndroid by resolving an Application and a SharedPreferences and passing
 * them to IdDetectorModule.providesIdCaptureKit. The metadata records ApplicationScope, but this
 * class builds a new kit on each get, so sharing one kit depends on a scoping wrapper. A null kit
 * from the module is turned into an exception rather than returned.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements Factory<IdCaptureKitAndroid> {
  private final IdDetectorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IdDetectorModule_ProvidesIdCaptureKitFactory(IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IdCaptureKitAndroid get() {
    return createInstance();
  }

  public IdCaptureKitAndroid createInstance() {
    // Both providers are resolved, application first, before the module method is called, so a
    // failure in either one stops construction of the kit.
    return providesIdCaptureKit(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static IdDetectorModule_ProvidesIdCaptureKitFactory create(IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IdDetectorModule_ProvidesIdCaptureKitFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static IdCaptureKitAndroid providesIdCaptureKit(IdDetectorModule instance,
      Application application, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if providesIdCaptureKit returns null,
    // because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesIdCaptureKit(application, sharedPreferences));
  }
}
