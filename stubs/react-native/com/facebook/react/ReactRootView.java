// Stand-in for React Native (react-android is not served here): the view an activity shows for its JS
// app. JS would render into it; the stand-in has no bundle, so it stays empty. Starting it hands the
// app's name and launch options to JS as AppRegistry.runApplication.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

public class ReactRootView extends FrameLayout {
  /** The JS module that starts an app. */
  public interface AppRegistry extends JavaScriptModule {
    void runApplication(String appKey, WritableMap appParameters);
  }

  private static int nextRootTag = 1;
  private final int rootTag;
  private ReactInstanceManager reactInstanceManager;
  private String jsModuleName;
  private Bundle appProperties;

  public ReactRootView(Context context) {
    super(context);
    synchronized (ReactRootView.class) {
      rootTag = nextRootTag;
      nextRootTag += 10;
    }
  }

  public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
    reactInstanceManager = manager;
    jsModuleName = moduleName;
    appProperties = initialProperties;
    manager.attachRootView(this);
    manager.createReactContextInBackground();
  }

  public void unmountReactApplication() {
    if (reactInstanceManager != null) reactInstanceManager.detachRootView(this);
  }

  void runApplication(ReactContext context) {
    WritableMap parameters = Arguments.createMap();
    parameters.putInt("rootTag", rootTag);
    if (appProperties != null) parameters.putMap("initialProps", Arguments.fromBundle(appProperties));
    context.getJSModule(AppRegistry.class).runApplication(jsModuleName, parameters);
  }
}
