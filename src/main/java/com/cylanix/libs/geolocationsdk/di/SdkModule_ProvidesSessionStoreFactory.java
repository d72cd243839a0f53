/*
 * Builds an IGeolocationSessionStore by resolving an EventBus and passing it to
 * SdkModule.providesSessionStore, and rejects a null result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesSessionStoreFactory implements Factory<IGeolocationSessionStore> {
  private final SdkModule module;

  /**
   * Asked for a bus on every get, so whether stores share one bus depends on this provider.
   */
  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesSessionStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IGeolocationSessionStore get() {
    return providesSessionStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesSessionStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesSessionStoreFactory(module, busProvider);
  }

  public static IGeolocationSessionStore providesSessionStore(SdkModule instance, EventBus bus) {
    // Throws a NullPointerException rather than returning null if the module yields no store.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionStore(bus));
  }
}
