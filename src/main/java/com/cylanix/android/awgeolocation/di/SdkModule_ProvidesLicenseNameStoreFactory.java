/*
 * Supplies ILicenseNameStore straight from the SdkModule provides method, which takes no
 * dependencies. Each get calls the module again, and a null result throws NullPointerException.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesLicenseNameStoreFactory implements Factory<ILicenseNameStore> {
  private final SdkModule module;

  public SdkModule_ProvidesLicenseNameStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ILicenseNameStore get() {
    return providesLicenseNameStore(module);
  }

  /**
   * Same as calling the constructor with this module.
   */
  public static SdkModule_ProvidesLicenseNameStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesLicenseNameStoreFactory(module);
  }

  public static ILicenseNameStore providesLicenseNameStore(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLicenseNameStore());
  }
}
