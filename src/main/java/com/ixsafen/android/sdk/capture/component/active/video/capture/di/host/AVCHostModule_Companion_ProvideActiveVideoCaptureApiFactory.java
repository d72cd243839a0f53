/*
 * Supplies the ActiveVideoCaptureApi used by the active video capture host. Its only state is the
 * IxsafenFetcher provider. The static create method and the public constructor both build a
 * factory around that provider, and provideActiveVideoCaptureApi holds the logic that get() shares
 * with direct static callers.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.javax.inject.Provider;

/**
 * Turns an IxsafenFetcher into an ActiveVideoCaptureApi via the AVCHostModule companion. The
 * fetcher is resolved again on every get().
 */
public final class AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory implements DaggerFactory<ActiveVideoCaptureApi> {
  private final Provider<IxsafenFetcher> ixsafenFetcherProvider;

  public AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(
      Provider<IxsafenFetcher> ixsafenFetcherProvider) {
    this.ixsafenFetcherProvider = ixsafenFetcherProvider;
  }

  @Override
  public ActiveVideoCaptureApi get() {
    return provideActiveVideoCaptureApi(ixsafenFetcherProvider.get());
  }

  public static AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory create(
      Provider<IxsafenFetcher> ixsafenFetcherProvider) {
    return new AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(ixsafenFetcherProvider);
  }

  /**
   * Whatever AVCHostModule.Companion returns is passed through NullGuard.checkNotNull before it
   * reaches the caller, so this static path and get() apply the same check.
   */
  public static ActiveVideoCaptureApi provideActiveVideoCaptureApi(IxsafenFetcher ixsafenFetcher) {
    return NullGuard.checkNotNull(AVCHostModule.Companion.provideActiveVideoCaptureApi(ixsafenFetcher));
  }
}
