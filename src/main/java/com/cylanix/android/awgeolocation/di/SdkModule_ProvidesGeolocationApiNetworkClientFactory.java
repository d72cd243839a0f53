/*
 * Assembles the IGeolocationApiNetworkClient by handing an EventBus and a RetrofitWrapper to
 * SdkModule; both come from providers that are read in get(), not in the constructor, so the
 * client's dependencies are looked up only when a client is requested.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesGeolocationApiNetworkClientFactory implements Factory<IGeolocationApiNetworkClient> {
  private final SdkModule module;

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
    // The EventBus is fetched before the RetrofitWrapper because Java evaluates arguments left to
    // right; any side effects of those providers happen in that order.
    return providesGeolocationApiNetworkClient(module, eventBusProvider.get(), retrofitProvider.get());
  }

  public static SdkModule_ProvidesGeolocationApiNetworkClientFactory create(SdkModule module,
      Provider<EventBus> eventBusProvider, Provider<RetrofitWrapper> retrofitProvider) {
    return new SdkModule_ProvidesGeolocationApiNetworkClientFactory(module, eventBusProvider, retrofitProvider);
  }

  /**
   * A null from the module throws NullPointerException instead of reaching the caller.
   */
  public static IGeolocationApiNetworkClient providesGeolocationApiNetworkClient(SdkModule instance,
      EventBus eventBus, RetrofitWrapper retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationApiNetworkClient(eventBus, retrofit));
  }
}
