/*
 * Exposes the Context returned by the module's providesConsumingAppContext, which takes no
 * arguments, so the factory holds nothing but the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesConsumingAppContextFactory implements Factory<Context> {
  private final SdkModule module;

  public SdkModule_ProvidesConsumingAppContextFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call invokes the module method again; this factory keeps no copy of the context.
    return providesConsumingAppContext(module);
  }

  public static SdkModule_ProvidesConsumingAppContextFactory create(SdkModule module) {
    return new SdkModule_ProvidesConsumingAppContextFactory(module);
  }

  public static Context providesConsumingAppContext(SdkModule instance) {
    // A null context from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConsumingAppContext());
  }
}
