/*
 * Supplies the IGeolocationThresholdPolicy by resolving a GeoUtilsRetryCounter from its provider
 * and passing it to the SdkModule provides method, which must return a non-null policy. get
 * resolves the counter on every call and keeps no instance of its own.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesGeolocationThresholdPolicyFactory implements Factory<IGeolocationThresholdPolicy> {
  private final SdkModule module;

  private final Provider<GeoUtilsRetryCounter> retryCounterProvider;

  public SdkModule_ProvidesGeolocationThresholdPolicyFactory(SdkModule module,
      Provider<GeoUtilsRetryCounter> retryCounterProvider) {
    this.module = module;
    this.retryCounterProvider = retryCounterProvider;
  }

  /**
   * The retry counter provider and the module are called again on each get, so whether successive
   * policies share one counter depends on that provider.
   */
  @Override
  public IGeolocationThresholdPolicy get() {
    return providesGeolocationThresholdPolicy(module, retryCounterProvider.get());
  }

  public static SdkModule_ProvidesGeolocationThresholdPolicyFactory create(SdkModule module,
      Provider<GeoUtilsRetryCounter> retryCounterProvider) {
    return new SdkModule_ProvidesGeolocationThresholdPolicyFactory(module, retryCounterProvider);
  }

  public static IGeolocationThresholdPolicy providesGeolocationThresholdPolicy(SdkModule instance,
      GeoUtilsRetryCounter retryCounter) {
    // A null policy from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationThresholdPolicy(retryCounter));
  }
}
