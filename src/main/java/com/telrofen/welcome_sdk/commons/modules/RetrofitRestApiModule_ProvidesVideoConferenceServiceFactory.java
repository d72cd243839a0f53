/*
 * Supplies a VideoConferenceService for injection. get() calls getService(), which obtains a
 * Retrofit from retrofitProvider and passes it with the module to the static
 * providesVideoConferenceService. That method calls the module method and rejects a null result
 * through Preconditions. create() constructs the factory from the module and provider. The static
 * counters branchSeed and branchState are shared across all instances and updated modulo 128
 * inside each method, and their parity picks the branch in getService() and
 * providesVideoConferenceService().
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
public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Factory {
  // Control-flow state counters.
  private static int branchSeed = 1;

  private static int branchState;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    branchSeed = (branchState + 105) % 128;
    VideoConferenceService service = getService();
    branchState = (branchSeed + 7) % 128;
    return service;
  }

  public final VideoConferenceService getService() {
    // Example: with branchState at 0, step is 33, which is odd, so the block below is skipped and
    // branchSeed becomes 33.
    int step = branchState + 33;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      providesVideoConferenceService(module, retrofitProvider.get());
      throw null;
    }
    VideoConferenceService service = providesVideoConferenceService(module, retrofitProvider.get());
    int next = branchSeed + 71;
    branchState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return service;
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory factory =
        new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
    branchSeed = (branchState + 125) % 128;
    return factory;
  }

  public static VideoConferenceService providesVideoConferenceService(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    int step = branchState + 59;
    branchSeed = step % 128;
    // Parity is taken before the module call is made, so the check after it depends on branchState
    // as it was on entry.
    int parity = step % 2;
    VideoConferenceService service = Preconditions.checkNotNullFromProvides(
        instance.providesVideoConferenceService(retrofit));
    if (parity == 0) {
      throw null;
    }
    int next = branchState + 123;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      int trap = 76 / 0;
    }
    return service;
  }
}
