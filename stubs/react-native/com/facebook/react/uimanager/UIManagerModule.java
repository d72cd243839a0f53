// Stand-in for React Native (react-android is not served here): the module that holds the view
// managers of one instance and the views JS has rendered, by tag.
package com.facebook.react.uimanager;

import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class UIManagerModule extends ReactContextBaseJavaModule {
  private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
  private final Map<Integer, View> views = new ConcurrentHashMap<>();
  private final Map<View, ViewManager> managerOfView = new ConcurrentHashMap<>();
  private int nextTag = 2;

  public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagerList) {
    super(reactContext);
    for (ViewManager viewManager : viewManagerList) viewManagers.put(viewManager.getName(), viewManager);
  }

  @Override public String getName() {
    return "UIManager";
  }

  public View resolveView(int tag) {
    View view = views.get(tag);
    if (view == null) throw new IllegalViewOperationException("No view with tag " + tag);
    return view;
  }

  public View createView(String viewManagerName, ThemedReactContext context, ReadableMap props) {
    ViewManager viewManager = viewManagers.get(viewManagerName);
    if (viewManager == null) throw new IllegalViewOperationException("No view manager named " + viewManagerName);
    int tag;
    synchronized (this) {
      tag = nextTag;
      nextTag += 2;
    }
    View view = viewManager.createView(tag, context, props);
    views.put(tag, view);
    managerOfView.put(view, viewManager);
    return view;
  }

  public void updateView(View view, ReadableMap props) {
    managerOf(view).updateProperties(view, props);
  }

  public void dropView(View view) {
    ViewManager viewManager = managerOf(view);
    views.remove(view.getId());
    managerOfView.remove(view);
    viewManager.onDropViewInstance(view);
  }

  private ViewManager managerOf(View view) {
    ViewManager viewManager = managerOfView.get(view);
    if (viewManager == null) throw new IllegalViewOperationException("View " + view + " was not made by JS");
    return viewManager;
  }
}
