// Stand-in for React Native (react-android is not served here): a native module that JS finds by name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();

  /** Called once the module is registered with its context. */
  void initialize();

  /** Called when its context is torn down. */
  void invalidate();
}
