/*
 * Supplies the IGeoUtilsDateHelper from the module's providesDateHelper, which takes no arguments,
 * and calls it on each get().
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesDateHelperFactory implements Factory<IGeoUtilsDateHelper> {
  /**
   * The factory's only state: the module whose method builds the helper.
   */
  private final SdkModule module;

  public SdkModule_ProvidesDateHelperFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IGeoUtilsDateHelper get() {
    return providesDateHelper(module);
  }

  public static SdkModule_ProvidesDateHelperFactory create(SdkModule module) {
    return new SdkModule_ProvidesDateHelperFactory(module);
  }

  public static IGeoUtilsDateHelper providesDateHelper(SdkModule instance) {
    // A null helper is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDateHelper());
  }
}
