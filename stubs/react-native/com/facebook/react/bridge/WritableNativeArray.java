// Stand-in for React Native (react-android is not served here): the bridge's array, held as a plain
// ArrayList. Numbers are kept as Doubles (JS numbers), nested maps and arrays as bridge objects.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
  final List<Object> values = new ArrayList<>();

  public WritableNativeArray() {}

  @Override public int size() { return values.size(); }
  @Override public String getString(int index) { return (String) values.get(index); }
  @Override public int getInt(int index) { return ((Number) values.get(index)).intValue(); }
  @Override public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }
  @Override public ReadableArray getArray(int index) { return (ReadableArray) values.get(index); }
  @Override public ReadableType getType(int index) { return ReadableType.of(values.get(index)); }

  @SuppressWarnings("unchecked")
  @Override public ArrayList<Object> toArrayList() {
    return (ArrayList<Object>) Arguments.toPlain(this);
  }

  @Override public void pushString(String value) { values.add(value); }
  @Override public void pushInt(int value) { values.add((double) value); }
  @Override public void pushDouble(double value) { values.add(value); }
  @Override public void pushBoolean(boolean value) { values.add(value); }
  @Override public void pushMap(ReadableMap value) { values.add(value); }
  @Override public void pushArray(ReadableArray value) { values.add(value); }
  @Override public void pushNull() { values.add(null); }

  @Override public boolean equals(Object other) {
    return other instanceof WritableNativeArray && values.equals(((WritableNativeArray) other).values);
  }

  @Override public int hashCode() { return values.hashCode(); }

  @Override public String toString() { return values.toString(); }
}
