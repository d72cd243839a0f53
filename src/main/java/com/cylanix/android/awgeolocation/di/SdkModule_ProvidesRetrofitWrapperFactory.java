/*
 * Supplies RetrofitWrapper by resolving a Retrofit from its provider and passing it to the
 * SdkModule provides method, which must return a non-null wrapper.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SdkModule_ProvidesRetrofitWrapperFactory implements Factory<RetrofitWrapper> {
  private final SdkModule module;

  /**
   * Resolved on each get, so each wrapper receives whatever Retrofit this provider returns at that
   * moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SdkModule_ProvidesRetrofitWrapperFactory(SdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitWrapper get() {
    return providesRetrofitWrapper(module, retrofitProvider.get());
  }

  public static SdkModule_ProvidesRetrofitWrapperFactory create(SdkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkModule_ProvidesRetrofitWrapperFactory(module, retrofitProvider);
  }

  public static RetrofitWrapper providesRetrofitWrapper(SdkModule instance, Retrofit retrofit) {
    // NullPointerException is thrown here if the module returns no wrapper.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitWrapper(retrofit));
  }
}
