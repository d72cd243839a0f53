/*
 * Creates an AVCGuidanceVideoRepositoryImpl from a FileCache and an AVCGuidanceVideoApi. Both
 * dependencies are held as Providers and resolved only when get() runs, so building the factory
 * touches neither the cache nor the API. Callers that already hold both objects can use
 * newInstance and skip the providers.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi;
import com.ixsafen.android.sdk.capture.internal.util.FileCache;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class AVCGuidanceVideoRepositoryImpl_Factory implements DaggerFactory<AVCGuidanceVideoRepositoryImpl> {
  private final Provider<FileCache> cacheProvider;

  private final Provider<AVCGuidanceVideoApi> apiProvider;

  public AVCGuidanceVideoRepositoryImpl_Factory(Provider<FileCache> cacheProvider,
      Provider<AVCGuidanceVideoApi> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AVCGuidanceVideoRepositoryImpl get() {
    return newInstance(cacheProvider.get(), apiProvider.get());
  }

  public static AVCGuidanceVideoRepositoryImpl_Factory create(
      Provider<FileCache> cacheProvider, Provider<AVCGuidanceVideoApi> apiProvider) {
    return new AVCGuidanceVideoRepositoryImpl_Factory(cacheProvider, apiProvider);
  }

  /**
   * The argument order (cache, then api) mirrors the repository constructor, and because the two
   * types differ, swapping them fails to compile.
   */
  public static AVCGuidanceVideoRepositoryImpl newInstance(FileCache cache,
      AVCGuidanceVideoApi api) {
    return new AVCGuidanceVideoRepositoryImpl(cache, api);
  }
}
