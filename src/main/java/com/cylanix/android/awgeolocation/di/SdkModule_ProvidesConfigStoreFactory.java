/*
 * Wraps SdkModule.providesConfigStore as a Dagger Factory; every get() calls the module method
 * again and throws NullPointerException if it returns null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesConfigStoreFactory implements Factory<IConfigStore> {
  private final SdkModule module;

  public SdkModule_ProvidesConfigStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IConfigStore get() {
    return providesConfigStore(module);
  }

  public static SdkModule_ProvidesConfigStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesConfigStoreFactory(module);
  }

  /**
   * Static form lets callers reach the module method without building a factory object.
   */
  public static IConfigStore providesConfigStore(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigStore());
  }
}
