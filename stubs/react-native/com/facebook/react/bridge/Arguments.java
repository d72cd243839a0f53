// Stand-in for React Native (react-android is not served here): builds the bridge's maps and arrays
// from plain Java values and Bundles, and turns them back into plain maps and lists.
package com.facebook.react.bridge;

import android.os.Bundle;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /** A null map gives an empty one. */
  public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
    WritableNativeMap result = new WritableNativeMap();
    if (map != null) {
      for (Map.Entry<String, Object> entry : map.entrySet()) {
        result.values.put(entry.getKey(), toBridge(entry.getValue()));
      }
    }
    return result;
  }

  public static WritableMap fromBundle(Bundle bundle) {
    WritableNativeMap result = new WritableNativeMap();
    for (String key : bundle.keySet()) {
      result.values.put(key, toBridge(bundle.get(key)));
    }
    return result;
  }

  /** A plain value (null, Boolean, Number, String, Map, List, array, Bundle) as the bridge holds it. */
  @SuppressWarnings("unchecked")
  static Object toBridge(Object value) {
    if (value == null || value instanceof Boolean || value instanceof String
        || value instanceof ReadableMap || value instanceof ReadableArray) {
      return value;
    }
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof Character) return value.toString();
    if (value instanceof Map) return makeNativeMap((Map<String, Object>) value);
    if (value instanceof Bundle) return fromBundle((Bundle) value);
    if (value instanceof Iterable || value.getClass().isArray()) {
      WritableNativeArray array = new WritableNativeArray();
      if (value instanceof Iterable) {
        for (Object item : (Iterable<Object>) value) array.values.add(toBridge(item));
      } else {
        for (int i = 0; i < Array.getLength(value); i++) array.values.add(toBridge(Array.get(value, i)));
      }
      return array;
    }
    throw new IllegalArgumentException("Could not convert " + value.getClass().getName() + " to a JS value");
  }

  /**
   * A value on its way to JS as plain Java: maps become HashMaps, arrays ArrayLists, numbers Doubles.
   * Anything that is not a JS value cannot cross the bridge.
   */
  static Object toPlain(Object value) {
    if (value == null || value instanceof Boolean || value instanceof String) return value;
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof ReadableMap) {
      HashMap<String, Object> map = new HashMap<>();
      ((ReadableMap) value).getEntryIterator().forEachRemaining(e -> map.put(e.getKey(), toPlain(e.getValue())));
      return map;
    }
    if (value instanceof WritableNativeArray) {
      ArrayList<Object> list = new ArrayList<>();
      for (Object item : ((WritableNativeArray) value).values) list.add(toPlain(item));
      return list;
    }
    throw new IllegalArgumentException("Cannot send " + value.getClass().getName() + " to JS");
  }
}
