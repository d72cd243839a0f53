/*
 * Provides PackageHelper by passing the Android Application, fetched from its provider in get(),
 * to AppModule.providesPackageHelper. The factory keeps only the module and that provider, and a
 * null helper from the module throws NullPointerException instead of being injected.
 */
package com.cylanix.sportsbook.di;

import android.app.Application;

import com.cylanix.sportsbook.packages.PackageHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesPackageHelperFactory implements Factory<PackageHelper> {
  private final AppModule module;

  /**
   * The Application comes through a provider, so the factory can be created before the Application
   * binding is asked for.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesPackageHelperFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PackageHelper get() {
    return providesPackageHelper(module, applicationProvider.get());
  }

  public static AppModule_ProvidesPackageHelperFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesPackageHelperFactory(module, applicationProvider);
  }

  public static PackageHelper providesPackageHelper(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesPackageHelper(application));
  }
}
