/*
 * Supplies a Retrofit instance built by NetworkModule.providesRetrofitApi from an OkHttpClient
 * obtained through the injected provider. get() resolves the client at each call rather than at
 * construction, and the static helper enforces a non-null result. The Named qualifier metadata
 * means consumers must request it by name.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesRetrofitApiFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitApi(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
  }

  public static Retrofit providesRetrofitApi(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws NullPointerException. The client argument itself is
    // passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitApi(okHttpClient));
  }
}
