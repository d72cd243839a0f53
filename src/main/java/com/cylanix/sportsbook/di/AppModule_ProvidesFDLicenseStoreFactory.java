/*
 * Supplies the license store to Dagger from a module method that takes no arguments; get()
 * forwards to the static method each time it is called.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.data.FDLicenseStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvidesFDLicenseStoreFactory implements Factory<FDLicenseStore> {
  private final AppModule module;

  public AppModule_ProvidesFDLicenseStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FDLicenseStore get() {
    return providesFDLicenseStore(module);
  }

  public static AppModule_ProvidesFDLicenseStoreFactory create(AppModule module) {
    return new AppModule_ProvidesFDLicenseStoreFactory(module);
  }

  public static FDLicenseStore providesFDLicenseStore(AppModule instance) {
    // Turns a null store from the module into a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFDLicenseStore());
  }
}
