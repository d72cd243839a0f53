/*
 * Supplies the androidx Lifecycle from SdkModule.providesProcessLifecycle, checking that the
 * module does not return null.
 */
package com.cylanix.libs.geolocationsdk.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesProcessLifecycleFactory implements Factory<Lifecycle> {
  private final SdkModule module;

  public SdkModule_ProvidesProcessLifecycleFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    // Calls the module again on every get; this factory never stores the Lifecycle it returns.
    return providesProcessLifecycle(module);
  }

  public static SdkModule_ProvidesProcessLifecycleFactory create(SdkModule module) {
    return new SdkModule_ProvidesProcessLifecycleFactory(module);
  }

  public static Lifecycle providesProcessLifecycle(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProcessLifecycle());
  }
}
