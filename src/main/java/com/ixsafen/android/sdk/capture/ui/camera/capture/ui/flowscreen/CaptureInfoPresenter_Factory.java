/*
 * Creates CaptureInfoPresenter objects, which take no dependencies. create returns one shared
 * factory, while get builds a new presenter on every call.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.DaggerFactory;

public final class CaptureInfoPresenter_Factory implements DaggerFactory<CaptureInfoPresenter> {
  @Override
  public CaptureInfoPresenter get() {
    return newInstance();
  }

  public static CaptureInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CaptureInfoPresenter newInstance() {
    return new CaptureInfoPresenter();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CaptureInfoPresenter_Factory INSTANCE = new CaptureInfoPresenter_Factory();
  }
}
