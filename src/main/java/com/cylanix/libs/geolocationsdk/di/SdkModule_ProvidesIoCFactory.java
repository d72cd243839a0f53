/*
 * Returns the ICoreIoC that the module's providesIoC gives, with no dependencies, and throws if
 * that is null. Each get calls the module method again.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesIoCFactory implements Factory<ICoreIoC> {
  private final SdkModule module;

  public SdkModule_ProvidesIoCFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ICoreIoC get() {
    // No provider is consulted here, so the result depends only on the module instance given at
    // construction.
    return providesIoC(module);
  }

  public static SdkModule_ProvidesIoCFactory create(SdkModule module) {
    return new SdkModule_ProvidesIoCFactory(module);
  }

  /**
   * The null check makes a missing container fail at the point it is requested, not later at first
   * use.
   */
  public static ICoreIoC providesIoC(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIoC());
  }
}
