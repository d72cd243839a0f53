/*
 * Wraps a Retrofit in a RetrofitWrapper through SdkModule.providesRetrofitWrapper, taking the
 * Retrofit from an injected provider and rejecting a null result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesRetrofitWrapperFactory implements Factory<RetrofitWrapper> {
  private final SdkModule module;

  /**
   * Whether successive wrappers share one Retrofit depends on this provider, since get asks it
   * afresh each time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SdkModule_ProvidesRetrofitWrapperFactory(SdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitWrapper get() {
    // Resolves the Retrofit and builds a new wrapper on every call.
    return providesRetrofitWrapper(module, retrofitProvider.get());
  }

  public static SdkModule_ProvidesRetrofitWrapperFactory create(SdkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkModule_ProvidesRetrofitWrapperFactory(module, retrofitProvider);
  }

  public static RetrofitWrapper providesRetrofitWrapper(SdkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitWrapper(retrofit));
  }
}
