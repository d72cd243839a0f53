/*
 * Creates the geolocation API network client by resolving an EventBus and a RetrofitWrapper from
 * their providers and passing them, in that order, to the module's
 * providesGeolocationApiNetworkClient. Each get repeats the lookups and the module call, and a
 * null result throws.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesGeolocationApiNetworkClientFactory implements Factory<IGeolocationApiNetworkClient> {
  private final SdkModule module;

  /**
   * This is the plain EventBus type, not the FutureEventBus that some sibling bindings take, so it
   * resolves through its own binding.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RetrofitWrapper> retrofitProvider;

  public SdkModule_ProvidesGeolocationApiNetworkClientFactory(SdkModule module,
      Provider<EventBus> eventBusProvider, Provider<RetrofitWrapper> retrofitProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGeolocationApiNetworkClient get() {
    // Both dependencies are fetched before the module runs, so a failure while building the
    // Retrofit wrapper stops the call before any client is built.
    return providesGeolocationApiNetworkClient(module, eventBusProvider.get(), retrofitProvider.get());
  }

  public static SdkModule_ProvidesGeolocationApiNetworkClientFactory create(SdkModule module,
      Provider<EventBus> eventBusProvider, Provider<RetrofitWrapper> retrofitProvider) {
    return new SdkModule_ProvidesGeolocationApiNetworkClientFactory(module, eventBusProvider, retrofitProvider);
  }

  /**
   * Use this when both arguments are already built; the module's return value is checked for null
   * before it is returned.
   */
  public static IGeolocationApiNetworkClient providesGeolocationApiNetworkClient(SdkModule instance,
      EventBus eventBus, RetrofitWrapper retrofitWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationApiNetworkClient(eventBus, retrofitWrapper));
  }
}
