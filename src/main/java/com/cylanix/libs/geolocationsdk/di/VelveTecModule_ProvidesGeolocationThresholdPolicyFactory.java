/*
 * Resolves a GeoUtilsRetryCounter from its provider on each get() and passes it, with the stored
 * VelveTecModule, to the module's providesGeolocationThresholdPolicy. The policy is returned
 * unless the module gives null.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the threshold policy, built by VelveTecModule around a GeoUtilsRetryCounter.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesGeolocationThresholdPolicyFactory implements Factory<IGeolocationThresholdPolicy> {
  private final VelveTecModule module;

  private final Provider<GeoUtilsRetryCounter> retryCounterProvider;

  public VelveTecModule_ProvidesGeolocationThresholdPolicyFactory(VelveTecModule module,
      Provider<GeoUtilsRetryCounter> retryCounterProvider) {
    this.module = module;
    this.retryCounterProvider = retryCounterProvider;
  }

  @Override
  public IGeolocationThresholdPolicy get() {
    // Each get() calls the module again, and the counter each policy receives is whatever
    // retryCounterProvider returns at that moment.
    return providesGeolocationThresholdPolicy(module, retryCounterProvider.get());
  }

  public static VelveTecModule_ProvidesGeolocationThresholdPolicyFactory create(
      VelveTecModule module, Provider<GeoUtilsRetryCounter> retryCounterProvider) {
    return new VelveTecModule_ProvidesGeolocationThresholdPolicyFactory(module, retryCounterProvider);
  }

  public static IGeolocationThresholdPolicy providesGeolocationThresholdPolicy(
      VelveTecModule instance, GeoUtilsRetryCounter retryCounter) {
    // A null policy from the module becomes a NullPointerException here instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationThresholdPolicy(retryCounter));
  }
}
