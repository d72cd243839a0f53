/*
 * Supplies a Handler from SdkModule.providesMainHandler and fails with a NullPointerException if
 * the module returns null.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesMainHandlerFactory implements Factory<Handler> {
  private final SdkModule module;

  public SdkModule_ProvidesMainHandlerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Nothing is cached here; each call asks the module again, so whether callers share one
    // Handler depends on the module or on a scoped wrapper.
    return providesMainHandler(module);
  }

  public static SdkModule_ProvidesMainHandlerFactory create(SdkModule module) {
    return new SdkModule_ProvidesMainHandlerFactory(module);
  }

  public static Handler providesMainHandler(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainHandler());
  }
}
