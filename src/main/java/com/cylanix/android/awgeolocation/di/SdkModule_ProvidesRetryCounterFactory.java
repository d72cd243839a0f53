/*
 * Supplies GeoUtilsRetryCounter from the SdkModule no-argument provides method, calling it on
 * every get and throwing NullPointerException on a null result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesRetryCounterFactory implements Factory<GeoUtilsRetryCounter> {
  private final SdkModule module;

  public SdkModule_ProvidesRetryCounterFactory(SdkModule module) {
    this.module = module;
  }

  /**
   * This factory holds no counter, so repeated calls yield whatever the module method returns each
   * time.
   */
  @Override
  public GeoUtilsRetryCounter get() {
    return providesRetryCounter(module);
  }

  public static SdkModule_ProvidesRetryCounterFactory create(SdkModule module) {
    return new SdkModule_ProvidesRetryCounterFactory(module);
  }

  public static GeoUtilsRetryCounter providesRetryCounter(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetryCounter());
  }
}
