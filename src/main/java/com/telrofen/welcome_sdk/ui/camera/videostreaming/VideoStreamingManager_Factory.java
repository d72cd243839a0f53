/*
 * Creates VideoStreamingManager objects from the Application and an IncodeWelcomeRepository, as a
 * Dagger Factory. get calls getManager. getManager reads each provider once, the application first
 * and then the repository, and passes both to newInstance, which runs the constructor. The scope
 * metadata marks the binding as ApplicationScope, yet this class caches nothing and builds a new
 * manager on each call. Static counters shared by all instances are updated by fixed offsets
 * modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@DaggerGenerated
public final class VideoStreamingManager_Factory implements Factory {
  // Parity counters; some parities end in a thrown exception.
  private static int counterA = 1;
  private static int counterB;

  private final Provider<Application> applicationProvider;

  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  public VideoStreamingManager_Factory(Provider<Application> applicationProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    int step = counterA + 59;
    counterB = step % 128;
    if (step % 2 != 0) {
      getManager();
      throw null;
    }
    VideoStreamingManager manager = getManager();
    counterA = (counterB + 121) % 128;
    return manager;
  }

  public static VideoStreamingManager_Factory create(Provider<Application> applicationProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    VideoStreamingManager_Factory factory = new VideoStreamingManager_Factory(applicationProvider, repositoryProvider);
    // With counterB at its initial 0, this sets counterA to 105.
    counterA = (counterB + 105) % 128;
    return factory;
  }

  public static VideoStreamingManager newInstance(Application application,
      IncodeWelcomeRepository repository) {
    VideoStreamingManager manager = new VideoStreamingManager(application, repository);
    int step = counterA + 55;
    counterB = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return manager;
  }

  /**
   * getManager does not branch itself. It sets counterA before and after construction, and any
   * exception comes from the providers or from newInstance.
   */
  public final VideoStreamingManager getManager() {
    counterA = (counterB + 97) % 128;
    VideoStreamingManager manager = newInstance(applicationProvider.get(), repositoryProvider.get());
    counterA = (counterB + 101) % 128;
    return manager;
  }
}
