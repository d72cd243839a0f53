/*
 * Hands out the IGeoUtilsDateHelper that SdkModule builds, through the Dagger Factory interface;
 * the factory stores only the module, so whether the helper is shared is decided by the module
 * method.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesDateHelperFactory implements Factory<IGeoUtilsDateHelper> {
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

  /**
   * A null from providesDateHelper throws NullPointerException, so this method never returns null.
   */
  public static IGeoUtilsDateHelper providesDateHelper(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDateHelper());
  }
}
