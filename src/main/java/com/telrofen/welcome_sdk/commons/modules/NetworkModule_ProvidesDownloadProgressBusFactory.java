/*
 * Produces the download progress subject by calling NetworkModule.providesDownloadProgressBus,
 * either via get() on the held module or via the static method for callers holding their own
 * module. Nothing is cached here, so each get() makes a new subject; sharing depends on the
 * scoping its caller applies.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.PublishSubject;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesDownloadProgressBusFactory implements Factory<PublishSubject<ProgressState>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
      return new NetworkModule_ProvidesDownloadProgressBusFactory(module);
  }

  public static PublishSubject<ProgressState> providesDownloadProgressBus(NetworkModule instance) {
      // Throws a NullPointerException if the module method returns null, since this binding is not
      // nullable.
      return Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressBus());
  }

  @Override
  public PublishSubject<ProgressState> get() {
      return providesDownloadProgressBus(module);
  }
}
