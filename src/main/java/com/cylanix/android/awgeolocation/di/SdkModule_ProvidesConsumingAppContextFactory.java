/*
 * Exposes the consuming app's Context from SdkModule as a Dagger Factory; get() holds no cached
 * value and delegates to the module on each call.
 */
package com.cylanix.android.awgeolocation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesConsumingAppContextFactory implements Factory<Context> {
  private final SdkModule module;

  public SdkModule_ProvidesConsumingAppContextFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesConsumingAppContext(module);
  }

  public static SdkModule_ProvidesConsumingAppContextFactory create(SdkModule module) {
    return new SdkModule_ProvidesConsumingAppContextFactory(module);
  }

  /**
   * Usable without a factory instance; a null Context from the module ends in NullPointerException
   * rather than being injected.
   */
  public static Context providesConsumingAppContext(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConsumingAppContext());
  }
}
