// Stand-in for React Native (react-android is not served here): an array of JS values, read by native code.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
  int size();

  String getString(int index);

  int getInt(int index);

  ReadableMap getMap(int index);

  ReadableArray getArray(int index);

  ReadableType getType(int index);

  /** Plain copy: nested maps become HashMaps, arrays ArrayLists, numbers Doubles. */
  ArrayList<Object> toArrayList();
}
