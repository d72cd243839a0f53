/*
 * Dagger factory that produces a RemoteDataSource. get() calls getRemoteDataSource(), which asks
 * each of the four service providers for an instance. It hands them, with the module, to the
 * static provideRemoteDataSource(), which calls the module's @Provides method and null-checks the
 * result. The factory keeps no instance of its own, so every get() calls all four providers again.
 * The static counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  /**
   * branchCounter starts odd, and each write to it adds 19 or 109 to an even branchState modulo
   * 128, so it stays odd. Every branchState write is branchCounter plus an odd constant, so
   * branchState is always even.
   */
  private static int branchCounter = 1;

  private static int branchState;

  private final IncodeWelcomeRepositoryModule module;

  /**
   * The secured smile-to-onboard service. getRemoteDataSource passes it first, matching the
   * module's smileToOnboardServiceSecured parameter. The video provider below fills the second,
   * secured video slot in the same way.
   */
  private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;

  private final Provider<VideoConferenceService> videoConferenceServiceProvider;

  private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;

  private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;

  public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(
      IncodeWelcomeRepositoryModule module,
      Provider<SmileToOnboardService> smileToOnboardServiceProvider,
      Provider<VideoConferenceService> videoConferenceServiceProvider,
      Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider,
      Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider) {
    this.module = module;
    this.smileToOnboardServiceProvider = smileToOnboardServiceProvider;
    this.videoConferenceServiceProvider = videoConferenceServiceProvider;
    this.smileToOnboardServiceUnsecuredProvider = smileToOnboardServiceUnsecuredProvider;
    this.videoConferenceServiceUnsecuredProvider = videoConferenceServiceUnsecuredProvider;
  }

  @Override
  public final RemoteDataSource get() {
    // Trace after create(): branchCounter is 1, so flow is 102, which is even, and the result of
    // getRemoteDataSource() is returned directly.
    int flow = branchCounter + 101;
    branchState = flow % 128;
    if (flow % 2 != 0) {
      getRemoteDataSource();
      throw null;
    }
    return getRemoteDataSource();
  }

  public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(
      IncodeWelcomeRepositoryModule module,
      Provider<SmileToOnboardService> smileToOnboardServiceProvider,
      Provider<VideoConferenceService> videoConferenceServiceProvider,
      Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider,
      Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider) {
    IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory factory = new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(module, smileToOnboardServiceProvider, videoConferenceServiceProvider, smileToOnboardServiceUnsecuredProvider, videoConferenceServiceUnsecuredProvider);
    // Because branchCounter is odd, flow is even (1 + 107 = 108), so the new factory is returned.
    int flow = branchCounter + 107;
    branchState = flow % 128;
    if (flow % 2 != 0) {
      throw null;
    }
    return factory;
  }

  public static RemoteDataSource provideRemoteDataSource(IncodeWelcomeRepositoryModule instance,
      SmileToOnboardService smileToOnboardServiceSecured,
      VideoConferenceService videoConferenceServiceSecured,
      SmileToOnboardService smileToOnboardServiceUnsecured,
      VideoConferenceService videoConferenceServiceUnsecured) {
    branchState = (branchCounter + 49) % 128;
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException.
    RemoteDataSource source = Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(smileToOnboardServiceSecured, videoConferenceServiceSecured, smileToOnboardServiceUnsecured, videoConferenceServiceUnsecured));
    int flow = branchCounter + 119;
    branchState = flow % 128;
    if (flow % 2 != 0) {
      throw null;
    }
    return source;
  }

  public final RemoteDataSource getRemoteDataSource() {
    branchCounter = (branchState + 19) % 128;
    // Provider arguments are evaluated left to right, secured before unsecured. Each get() runs on
    // every call, so any reuse of service instances depends on the providers.
    RemoteDataSource source = provideRemoteDataSource(module, smileToOnboardServiceProvider.get(), videoConferenceServiceProvider.get(), smileToOnboardServiceUnsecuredProvider.get(), videoConferenceServiceUnsecuredProvider.get());
    branchCounter = (branchState + 109) % 128;
    return source;
  }
}
