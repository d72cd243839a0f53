package com.cylanix.sportsbook.components;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import moduleinfo.ModuleName;

@ModuleName(name = ComponentsModule.NAME)
public class ComponentsModule extends ReactContextBaseJavaModule {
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
