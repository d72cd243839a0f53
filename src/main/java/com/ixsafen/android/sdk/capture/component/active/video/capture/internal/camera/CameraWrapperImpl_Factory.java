/*
 * Produces a CameraWrapperImpl from a Context obtained through a Provider: get() fetches the
 * Context and delegates to newInstance, which calls the constructor directly.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.content.Context;

import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class CameraWrapperImpl_Factory implements DaggerFactory<CameraWrapperImpl> {
  private final Provider<Context> contextProvider;

  public CameraWrapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraWrapperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CameraWrapperImpl_Factory create(Provider<Context> contextProvider) {
    return new CameraWrapperImpl_Factory(contextProvider);
  }

  public static CameraWrapperImpl newInstance(Context context) {
    // Nothing is cached, so every call, whether from get() or made directly, returns a new
    // CameraWrapperImpl.
    return new CameraWrapperImpl(context);
  }
}
