// Stand-in for React Native (react-android is not served here): a JS function handed to a @ReactMethod.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
