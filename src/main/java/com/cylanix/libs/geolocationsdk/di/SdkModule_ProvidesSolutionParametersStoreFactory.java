/*
 * Supplies an ISolutionParametersStore from SdkModule.providesSolutionParametersStore, which takes
 * no dependencies, and checks the result for null.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesSolutionParametersStoreFactory implements Factory<ISolutionParametersStore> {
  private final SdkModule module;

  public SdkModule_ProvidesSolutionParametersStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ISolutionParametersStore get() {
    // Each call goes back to the module; this factory keeps no store between calls.
    return providesSolutionParametersStore(module);
  }

  public static SdkModule_ProvidesSolutionParametersStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesSolutionParametersStoreFactory(module);
  }

  public static ISolutionParametersStore providesSolutionParametersStore(SdkModule instance) {
    // A null store from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSolutionParametersStore());
  }
}
