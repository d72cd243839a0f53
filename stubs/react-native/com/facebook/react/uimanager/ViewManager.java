// Stand-in for React Native (react-android is not served here): makes the views of one JS component
// and applies the props JS gives through the manager's @ReactProp setters.
package com.facebook.react.uimanager;

import android.view.View;
import com.facebook.react.bridge.JavaScriptSide;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
  private Map<String, Method> setters;

  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  protected void addEventEmitters(ThemedReactContext reactContext, T view) {}

  /** Called after each batch of props. */
  protected void onAfterUpdateTransaction(T view) {}

  public void onDropViewInstance(T view) {}

  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    return null;
  }

  /** Makes the view, gives it its tag as id, lets the manager hook its events, then sets the props. */
  public T createView(int reactTag, ThemedReactContext reactContext, ReadableMap props) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    addEventEmitters(reactContext, view);
    updateProperties(view, props);
    return view;
  }

  /** Props without a setter are ignored, as is everything a manager does not handle. */
  public void updateProperties(T view, ReadableMap props) {
    Map<String, Method> byName = setters();
    Iterator<Map.Entry<String, Object>> entries = props.getEntryIterator();
    while (entries.hasNext()) {
      Map.Entry<String, Object> prop = entries.next();
      Method setter = byName.get(prop.getKey());
      if (setter == null) continue;
      Class<?> type = setter.getParameterTypes()[1];
      Object value = prop.getValue();
      if (value == null && type == int.class) value = setter.getAnnotation(ReactProp.class).defaultInt();
      else if (value == null && type == boolean.class) value = false;
      else if (value == null && type.isPrimitive()) value = 0;
      try {
        setter.setAccessible(true);
        setter.invoke(this, view, JavaScriptSide.toParameter(value, type, null));
      } catch (InvocationTargetException e) {
        throw new IllegalArgumentException(
            "Error while updating prop " + prop.getKey() + " of a view managed by " + getName(), e.getCause());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    onAfterUpdateTransaction(view);
  }

  private synchronized Map<String, Method> setters() {
    if (setters == null) {
      setters = new HashMap<>();
      for (Method method : getClass().getMethods()) {
        ReactProp prop = method.getAnnotation(ReactProp.class);
        if (prop != null && method.getParameterCount() == 2) setters.put(prop.name(), method);
      }
    }
    return setters;
  }
}
