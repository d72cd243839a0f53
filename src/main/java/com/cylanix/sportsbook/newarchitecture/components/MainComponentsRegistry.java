package com.cylanix.sportsbook.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

import d6.DoNotStrip;

/**
 * Java side of a native component registry, backed by a hybrid object created in the fabricjni library.
 */
@DoNotStrip
@SuppressWarnings("MultipleNullnessAnnotations")
public class MainComponentsRegistry {

  static {
    // Loads the native library first, because initHybrid is native and cannot link without it.
    SoLoader.p("fabricjni");
  }

  /**
   * Holds the native peer created by initHybrid for as long as this object lives.
   */
  @DoNotStrip private final HybridData mHybridData;

  @DoNotStrip
  private MainComponentsRegistry(ComponentFactory componentFactory) {
    mHybridData = initHybrid(componentFactory);
  }

  @DoNotStrip
  public static MainComponentsRegistry register(ComponentFactory componentFactory) {
    return new MainComponentsRegistry(componentFactory);
  }

  @DoNotStrip
  private native HybridData initHybrid(ComponentFactory componentFactory);
}
