/*
 * Supplies ILicenseStore by calling the no-argument SdkModule provides method on each get, with no
 * caching of its own.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.store.ILicenseStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesLicenseStoreFactory implements Factory<ILicenseStore> {
  private final SdkModule module;

  public SdkModule_ProvidesLicenseStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ILicenseStore get() {
    return providesLicenseStore(module);
  }

  public static SdkModule_ProvidesLicenseStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesLicenseStoreFactory(module);
  }

  /**
   * Throws NullPointerException instead of returning null if the module method yields no store.
   */
  public static ILicenseStore providesLicenseStore(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLicenseStore());
  }
}
