/*
 * Supplies a GeoUtilsRetryCounter from SdkModule.providesRetryCounter and throws if the module
 * returns null.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesRetryCounterFactory implements Factory<GeoUtilsRetryCounter> {
  private final SdkModule module;

  public SdkModule_ProvidesRetryCounterFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public GeoUtilsRetryCounter get() {
    // A new call to the module happens on each get; any sharing of one counter has to come from
    // outside this factory.
    return providesRetryCounter(module);
  }

  public static SdkModule_ProvidesRetryCounterFactory create(SdkModule module) {
    return new SdkModule_ProvidesRetryCounterFactory(module);
  }

  public static GeoUtilsRetryCounter providesRetryCounter(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetryCounter());
  }
}
