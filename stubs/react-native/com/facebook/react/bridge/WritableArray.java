// Stand-in for React Native (react-android is not served here): a JS array that native code fills.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushString(String value);

  void pushInt(int value);

  void pushDouble(double value);

  void pushBoolean(boolean value);

  void pushMap(ReadableMap value);

  void pushArray(ReadableArray value);

  void pushNull();
}
