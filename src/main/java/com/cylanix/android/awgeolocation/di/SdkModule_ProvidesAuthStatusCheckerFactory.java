/*
 * Supplies a GeoUtilsAuthStatusChecker by passing an EventBus from its provider to
 * SdkModule.providesAuthStatusChecker on every get() call.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesAuthStatusCheckerFactory implements Factory<GeoUtilsAuthStatusChecker> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesAuthStatusCheckerFactory(SdkModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public GeoUtilsAuthStatusChecker get() {
    // No instance is kept, so two calls can yield two checkers unless the module itself returns a
    // shared one.
    return providesAuthStatusChecker(module, busProvider.get());
  }

  public static SdkModule_ProvidesAuthStatusCheckerFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesAuthStatusCheckerFactory(module, busProvider);
  }

  public static GeoUtilsAuthStatusChecker providesAuthStatusChecker(SdkModule instance,
      EventBus bus) {
    // Static form for callers that already hold an EventBus; it still refuses a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStatusChecker(bus));
  }
}
