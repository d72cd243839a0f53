/*
 * Supplies the Unsecure variant of VideoConferenceService for injection through
 * providesVideoConferenceServiceUnsecure on the module. get() calls getService(), which takes a
 * Retrofit from retrofitProvider. getService() hands it with the module to the static
 * providesVideoConferenceServiceUnsecure, where checkNotNullFromProvides turns a null module
 * result into an exception. In get() and getService() the branch tests read branchSeed, and
 * branchState is written from it before each test.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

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
public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Factory {
  // Control-flow state counters.
  private static int branchState;

  private static int branchSeed = 1;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // Example: branchSeed at 1 gives step 92, which is even, so the else branch runs and
    // branchState becomes 92.
    int step = branchSeed + 91;
    branchState = step % 128;
    VideoConferenceService service;
    if (step % 2 != 0) {
      service = getService();
      int trap = 14 / 0;
    } else {
      service = getService();
    }
    branchState = (branchSeed + 111) % 128;
    return service;
  }

  public final VideoConferenceService getService() {
    // With branchSeed at 1, step is 42, which is even, so the block below is skipped and the
    // Retrofit is fetched once for the call that returns; next is then 8, also even.
    int step = branchSeed + 41;
    branchState = step % 128;
    if (step % 2 != 0) {
      providesVideoConferenceServiceUnsecure(module, retrofitProvider.get());
      throw null;
    }
    VideoConferenceService service = providesVideoConferenceServiceUnsecure(module, retrofitProvider.get());
    int next = branchSeed + 7;
    branchState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return service;
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory factory =
        new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, retrofitProvider);
    branchSeed = (branchState + 99) % 128;
    return factory;
  }

  /**
   * Static, with the module passed in, so it works without a factory; a null from the module
   * method raises an exception here rather than reaching the caller.
   */
  public static VideoConferenceService providesVideoConferenceServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    branchSeed = (branchState + 125) % 128;
    VideoConferenceService service = Preconditions.checkNotNullFromProvides(
        instance.providesVideoConferenceServiceUnsecure(retrofit));
    branchSeed = (branchState + 105) % 128;
    return service;
  }
}
