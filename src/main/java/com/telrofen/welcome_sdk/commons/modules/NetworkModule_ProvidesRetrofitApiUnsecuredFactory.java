/*
 * Mirrors the other Retrofit factory but calls providesRetrofitApiUnsecured. The Retrofit it
 * supplies therefore depends on which OkHttpClient binding the component feeds into
 * okHttpClientProvider. Nothing is resolved at construction; get() fetches the client and
 * delegates to the static helper.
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
public final class NetworkModule_ProvidesRetrofitApiUnsecuredFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Which of the two OkHttpClient bindings arrives here is set by the component wiring, not by
   * this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitApiUnsecuredFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitApiUnsecured(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitApiUnsecuredFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRetrofitApiUnsecuredFactory(module, okHttpClientProvider);
  }

  public static Retrofit providesRetrofitApiUnsecured(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns no Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitApiUnsecured(okHttpClient));
  }
}
