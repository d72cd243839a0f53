/*
 * Supplies the license name store to Dagger from a module method that needs no dependencies;
 * get(), create and the static helper are thin wrappers over that call.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.data.LicenseNameStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvidesLicenseNameStoreFactory implements Factory<LicenseNameStore> {
  private final AppModule module;

  public AppModule_ProvidesLicenseNameStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LicenseNameStore get() {
    return providesLicenseNameStore(module);
  }

  public static AppModule_ProvidesLicenseNameStoreFactory create(AppModule module) {
    return new AppModule_ProvidesLicenseNameStoreFactory(module);
  }

  public static LicenseNameStore providesLicenseNameStore(AppModule instance) {
    // Rejects a null from the module with a NullPointerException, so get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesLicenseNameStore());
  }
}
