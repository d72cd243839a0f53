/*
 * Registers a React Native native module that exposes no methods to JavaScript. It only reports
 * its name.
 */
package com.cylanix.sportsbook.components;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = ComponentsModule.NAME)
public class ComponentsModule extends ReactContextBaseJavaModule {
  /**
   * JavaScript looks the module up by this name. Both the annotation and getName read it, so they
   * cannot drift apart.
   */
  public static final String NAME = "Components";

  public ComponentsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }
}
