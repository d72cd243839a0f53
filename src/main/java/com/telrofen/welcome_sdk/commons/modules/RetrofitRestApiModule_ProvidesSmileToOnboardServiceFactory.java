/*
 * Supplies a SmileToOnboardService for dependency injection. get() hands off to getService(),
 * which asks retrofitProvider for a Retrofit and passes it with the module to the static
 * providesSmileToOnboardService. That method calls the module's own method and rejects a null
 * result. create() is a static way to build the factory from the same two inputs. Each method
 * except the constructor rewrites one of the two static counters modulo 128, so their values are
 * shared by all instances of this class.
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
public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory {
  // Control-flow state counters.
  private static int branchState;

  private static int branchSeed = 1;

  private final RetrofitRestApiModule module;

  /**
   * Queried once per getService call, so whether Retrofit instances are shared is decided by this
   * provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    branchSeed = (branchState + 83) % 128;
    SmileToOnboardService service = getService();
    branchState = (branchSeed + 95) % 128;
    return service;
  }

  public final SmileToOnboardService getService() {
    branchSeed = (branchState + 81) % 128;
    SmileToOnboardService service = providesSmileToOnboardService(module, retrofitProvider.get());
    branchSeed = (branchState + 81) % 128;
    return service;
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory factory =
        new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, retrofitProvider);
    int step = branchSeed + 93;
    branchState = step % 128;
    if (step % 2 != 0) {
      int trap = 5 / 0;
    }
    return factory;
  }

  /**
   * Static and given the module explicitly, so it can be called without a factory instance;
   * checkNotNullFromProvides throws instead of passing on a null from the module method.
   */
  public static SmileToOnboardService providesSmileToOnboardService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    branchState = (branchSeed + 77) % 128;
    SmileToOnboardService service = Preconditions.checkNotNullFromProvides(
        instance.providesSmileToOnboardService(retrofit));
    branchSeed = (branchState + 29) % 128;
    return service;
  }
}
