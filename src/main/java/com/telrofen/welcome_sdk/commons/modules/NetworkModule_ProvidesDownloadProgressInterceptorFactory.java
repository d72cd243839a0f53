/*
 * Builds the progress interceptor for Dagger. get() fetches the subject from its provider and
 * passes it with the held module to the static method, which calls
 * providesDownloadProgressInterceptor.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements Factory<DownloadProgressInterceptor> {
  private final NetworkModule module;

  /**
   * Queried on every get() rather than at construction, so whatever scoping this provider has
   * decides whether interceptors share one subject.
   */
  private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

  public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
    this.module = module;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
  }

  public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
      return new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, downloadProgressBusProvider);
  }

  public static DownloadProgressInterceptor providesDownloadProgressInterceptor(
      NetworkModule instance, PublishSubject<ProgressState> downloadProgressBus) {
      // Throws a NullPointerException if the module method returns null, which the non-nullable
      // binding forbids.
      return Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressInterceptor(downloadProgressBus));
  }

  @Override
  public DownloadProgressInterceptor get() {
      // No caching here: two get() calls build two separate interceptors.
      return providesDownloadProgressInterceptor(module, downloadProgressBusProvider.get());
  }
}
