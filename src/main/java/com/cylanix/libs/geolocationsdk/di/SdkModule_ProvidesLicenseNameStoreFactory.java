/*
 * Returns the ILicenseNameStore from the module's providesLicenseNameStore, which takes no
 * arguments, and throws a NullPointerException if the module returns null. Every get call reaches
 * the module again.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesLicenseNameStoreFactory implements Factory<ILicenseNameStore> {
  private final SdkModule module;

  public SdkModule_ProvidesLicenseNameStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ILicenseNameStore get() {
    // This keeps no instance of its own; if the module method builds a new store each time, each
    // get returns a new store.
    return providesLicenseNameStore(module);
  }

  public static SdkModule_ProvidesLicenseNameStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesLicenseNameStoreFactory(module);
  }

  /**
   * Same path as get; it is usable when the caller holds the module but not this factory.
   */
  public static ILicenseNameStore providesLicenseNameStore(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLicenseNameStore());
  }
}
