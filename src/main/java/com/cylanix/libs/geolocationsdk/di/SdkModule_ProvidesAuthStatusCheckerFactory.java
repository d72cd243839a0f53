/*
 * Builds the GeoUtilsAuthStatusChecker from the EventBus supplied by its provider, calling the
 * module's providesAuthStatusChecker once for each get().
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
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
    // The bus is fetched at this call, not when the factory is created, so the bus binding only
    // has to be resolvable by the time a checker is requested.
    return providesAuthStatusChecker(module, busProvider.get());
  }

  public static SdkModule_ProvidesAuthStatusCheckerFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesAuthStatusCheckerFactory(module, busProvider);
  }

  public static GeoUtilsAuthStatusChecker providesAuthStatusChecker(SdkModule instance,
      EventBus bus) {
    // Static path for callers that already hold a bus; a null checker from the module ends in a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStatusChecker(bus));
  }
}
