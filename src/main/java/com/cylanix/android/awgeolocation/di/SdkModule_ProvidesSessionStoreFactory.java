/*
 * Supplies IGeolocationSessionStore by resolving an EventBus and passing it to the SdkModule
 * provides method, whose result must not be null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesSessionStoreFactory implements Factory<IGeolocationSessionStore> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesSessionStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  /**
   * The bus is resolved before the module method runs, and both steps happen again on every call.
   */
  @Override
  public IGeolocationSessionStore get() {
    return providesSessionStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesSessionStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesSessionStoreFactory(module, busProvider);
  }

  public static IGeolocationSessionStore providesSessionStore(SdkModule instance, EventBus bus) {
    // checkNotNullFromProvides throws NullPointerException rather than passing a null session
    // store on.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionStore(bus));
  }
}
