/*
 * Supplies the Unsecure variant of SmileToOnboardService for injection through the module's
 * providesSmileToOnboardServiceUnsecure method. get() calls getService(), which takes a Retrofit
 * from retrofitProvider. getService() passes it with the module to the static
 * providesSmileToOnboardServiceUnsecure, where a null result is rejected by Preconditions. The
 * static counters are updated modulo 128 on each call, and their parity decides which of two
 * branches get() and getService() follow.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Factory {
  // Control-flow state counters.
  private static int branchState;

  private static int branchSeed = 1;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // Worked example: with branchState at 0, step is 47, which is odd, so control skips the block
    // below and reaches the getService call whose result is returned.
    int step = branchState + 47;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      getService();
      throw null;
    }
    SmileToOnboardService service = getService();
    branchSeed = (branchState + 21) % 128;
    return service;
  }

  /**
   * Both branches make the same provides call with a fresh Retrofit from the provider; step parity
   * only selects which one runs. For example, branchSeed 1 gives step 44, which is even, so the
   * else branch runs.
   */
  public final SmileToOnboardService getService() {
    int step = branchSeed + 43;
    branchState = step % 128;
    SmileToOnboardService service;
    if (step % 2 != 0) {
      service = providesSmileToOnboardServiceUnsecure(module, retrofitProvider.get());
      int trap = 58 / 0;
    } else {
      service = providesSmileToOnboardServiceUnsecure(module, retrofitProvider.get());
    }
    branchState = (branchSeed + 15) % 128;
    return service;
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory factory =
        new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
    int step = branchSeed + 61;
    branchState = step % 128;
    if (step % 2 != 0) {
      int trap = 60 / 0;
    }
    return factory;
  }

  public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    // Static and taking the module as an argument, so it can be used without a factory;
    // checkNotNullFromProvides turns a null module result into an exception.
    branchSeed = (branchState + 75) % 128;
    SmileToOnboardService service = Preconditions.checkNotNullFromProvides(
        instance.providesSmileToOnboardServiceUnsecure(retrofit));
    int step = branchState + 15;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return service;
  }
}
