/*
 * Supplies an android.os.Handler from the SdkModule no-argument provides method, calling it on
 * each get and throwing NullPointerException if it returns null.
 */
package com.cylanix.android.awgeolocation.di;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvidesMainHandlerFactory implements Factory<Handler> {
  private final SdkModule module;

  public SdkModule_ProvidesMainHandlerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return providesMainHandler(module);
  }

  public static SdkModule_ProvidesMainHandlerFactory create(SdkModule module) {
    return new SdkModule_ProvidesMainHandlerFactory(module);
  }

  /**
   * Callable without a factory instance when only the module is at hand.
   */
  public static Handler providesMainHandler(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainHandler());
  }
}
