// Stand-in for React Native (react-android is not served here): the bridge's map, held as a plain
// LinkedHashMap. Numbers are kept as Doubles (JS numbers), nested maps and arrays as bridge objects.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class WritableNativeMap implements WritableMap {
  final Map<String, Object> values = new LinkedHashMap<>();

  public WritableNativeMap() {}

  private Object value(String name) {
    if (!values.containsKey(name)) throw new NoSuchElementException("No such key in ReadableMap: " + name);
    return values.get(name);
  }

  @Override public boolean hasKey(String name) { return values.containsKey(name); }
  // Like React Native, the nullable getters answer null for a key that is missing.
  @Override public String getString(String name) { return (String) values.get(name); }
  @Override public boolean getBoolean(String name) { return (Boolean) value(name); }
  @Override public int getInt(String name) { return ((Number) value(name)).intValue(); }
  @Override public double getDouble(String name) { return ((Number) value(name)).doubleValue(); }
  @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }
  @Override public ReadableArray getArray(String name) { return (ReadableArray) values.get(name); }
  @Override public ReadableType getType(String name) { return ReadableType.of(value(name)); }

  @SuppressWarnings("unchecked")
  @Override public HashMap<String, Object> toHashMap() {
    return new HashMap<>((Map<String, Object>) Arguments.toPlain(this));
  }

  @Override public Iterator<Map.Entry<String, Object>> getEntryIterator() {
    return values.entrySet().iterator();
  }

  @Override public ReadableMapKeySetIterator keySetIterator() {
    Iterator<String> keys = values.keySet().iterator();
    return new ReadableMapKeySetIterator() {
      @Override public boolean hasNextKey() { return keys.hasNext(); }
      @Override public String nextKey() { return keys.next(); }
    };
  }

  @Override public void putString(String key, String value) { values.put(key, value); }
  @Override public void putInt(String key, int value) { values.put(key, (double) value); }
  @Override public void putDouble(String key, double value) { values.put(key, value); }
  @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
  @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }
  @Override public void putArray(String key, ReadableArray value) { values.put(key, value); }

  @Override public boolean equals(Object other) {
    return other instanceof WritableNativeMap && values.equals(((WritableNativeMap) other).values);
  }

  @Override public int hashCode() { return values.hashCode(); }

  @Override public String toString() { return values.toString(); }
}
