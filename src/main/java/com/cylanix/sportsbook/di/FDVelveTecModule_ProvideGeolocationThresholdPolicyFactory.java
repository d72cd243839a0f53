/*
 * Supplies the GeoLocationThresholdPolicy binding: get() calls the module's no-argument
 * provideGeolocationThresholdPolicy and returns the result after a null check. The class holds
 * only the module reference and caches nothing, so each get() asks the module again. The Singleton
 * scope metadata records the intended scope; no caching happens inside this class.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.flows.threshold.GeoLocationThresholdPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FDVelveTecModule_ProvideGeolocationThresholdPolicyFactory implements Factory<GeoLocationThresholdPolicy> {
  // Module instance captured at construction; every provision call delegates to it.
  private final FDVelveTecModule module;

  public FDVelveTecModule_ProvideGeolocationThresholdPolicyFactory(FDVelveTecModule module) {
    this.module = module;
  }

  @Override
  public GeoLocationThresholdPolicy get() {
    return provideGeolocationThresholdPolicy(module);
  }

  public static FDVelveTecModule_ProvideGeolocationThresholdPolicyFactory create(
      FDVelveTecModule module) {
    return new FDVelveTecModule_ProvideGeolocationThresholdPolicyFactory(module);
  }

  public static GeoLocationThresholdPolicy provideGeolocationThresholdPolicy(
      FDVelveTecModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // policy never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGeolocationThresholdPolicy());
  }
}
