// Stand-in for React Native (react-android is not served here): a map of JS values, read by native code.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public interface ReadableMap {
  boolean hasKey(String name);

  String getString(String name);

  boolean getBoolean(String name);

  int getInt(String name);

  double getDouble(String name);

  ReadableMap getMap(String name);

  ReadableArray getArray(String name);

  ReadableType getType(String name);

  /** Plain copy: nested maps become HashMaps, arrays ArrayLists, numbers Doubles. */
  HashMap<String, Object> toHashMap();

  /** The entries as stored: nested maps and arrays stay ReadableMap / ReadableArray. */
  Iterator<Map.Entry<String, Object>> getEntryIterator();

  ReadableMapKeySetIterator keySetIterator();
}
