/*
 * Supplies an androidx Lifecycle from the SdkModule no-argument provides method on each get;
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.cylanix.android.awgeolocation.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesProcessLifecycleFactory implements Factory<Lifecycle> {
  private final SdkModule module;

  public SdkModule_ProvidesProcessLifecycleFactory(SdkModule module) {
    this.module = module;
  }

  /**
   * There are no dependencies to resolve, so get goes straight to the module method.
   */
  @Override
  public Lifecycle get() {
    return providesProcessLifecycle(module);
  }

  public static SdkModule_ProvidesProcessLifecycleFactory create(SdkModule module) {
    return new SdkModule_ProvidesProcessLifecycleFactory(module);
  }

  public static Lifecycle providesProcessLifecycle(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProcessLifecycle());
  }
}
