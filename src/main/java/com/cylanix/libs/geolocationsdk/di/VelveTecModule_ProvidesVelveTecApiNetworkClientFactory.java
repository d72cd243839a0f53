/*
 * Supplies IVelveTecApiNetworkClient by passing an EventBus and a RetrofitWrapper to the module's
 * providesVelveTecApiNetworkClient. The two providers are held unresolved and queried on every
 * get(), event bus first. The static helper then calls the module and rejects a null client.
 * Nothing is cached, so each get() yields whatever the module returns for that call.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient;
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
public final class VelveTecModule_ProvidesVelveTecApiNetworkClientFactory implements Factory<IVelveTecApiNetworkClient> {
  private final VelveTecModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RetrofitWrapper> retrofitProvider;

  public VelveTecModule_ProvidesVelveTecApiNetworkClientFactory(VelveTecModule module,
      Provider<EventBus> eventBusProvider, Provider<RetrofitWrapper> retrofitProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IVelveTecApiNetworkClient get() {
    // If the event bus provider throws, the Retrofit wrapper is never requested and the module is
    // not called.
    return providesVelveTecApiNetworkClient(module, eventBusProvider.get(), retrofitProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecApiNetworkClientFactory create(
      VelveTecModule module, Provider<EventBus> eventBusProvider,
      Provider<RetrofitWrapper> retrofitProvider) {
    return new VelveTecModule_ProvidesVelveTecApiNetworkClientFactory(module, eventBusProvider, retrofitProvider);
  }

  public static IVelveTecApiNetworkClient providesVelveTecApiNetworkClient(VelveTecModule instance,
      EventBus eventBus, RetrofitWrapper retrofit) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecApiNetworkClient(eventBus, retrofit));
  }
}
