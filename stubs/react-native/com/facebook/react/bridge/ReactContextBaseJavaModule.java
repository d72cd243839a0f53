// Stand-in for React Native (react-android is not served here): base of the app's native modules.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactApplicationContext;

  public ReactContextBaseJavaModule() {
    this(null);
  }

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    reactApplicationContext = reactContext;
  }

  public final ReactApplicationContext getReactApplicationContext() {
    if (reactApplicationContext == null) {
      throw new IllegalStateException(getName() + " was built without a ReactApplicationContext");
    }
    return reactApplicationContext;
  }

  public final Activity getCurrentActivity() {
    return reactApplicationContext == null ? null : reactApplicationContext.getCurrentActivity();
  }

  @Override public void initialize() {}

  @Override public void invalidate() {}
}
