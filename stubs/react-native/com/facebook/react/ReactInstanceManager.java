// Stand-in for React Native (react-android is not served here): runs one instance at a time. Building
// it makes a ReactApplicationContext, asks every package for its native modules and view managers,
// registers them (view managers through the UIManager module), initializes the modules and starts the
// attached root views' apps. It runs on the calling thread.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("rawtypes")
public class ReactInstanceManager {
  private final Application application;
  private final List<ReactPackage> packages;
  private final List<ReactRootView> rootViews = new CopyOnWriteArrayList<>();
  private volatile ReactApplicationContext currentContext;
  private volatile boolean started;
  private Activity resumedActivity;

  public ReactInstanceManager(Application application, List<ReactPackage> packages) {
    this.application = application;
    this.packages = new ArrayList<>(packages);
  }

  public void createReactContextInBackground() {
    if (!started) recreateReactContextInBackground();
  }

  /** Drops the running instance, if any (its modules are invalidated), and builds a new one. */
  public synchronized void recreateReactContextInBackground() {
    started = true;
    ReactApplicationContext old = currentContext;
    currentContext = null;
    if (old != null) old.destroy();
    ReactApplicationContext context = new ReactApplicationContext(application);
    List<NativeModule> modules = new ArrayList<>();
    List<ViewManager> viewManagers = new ArrayList<>();
    for (ReactPackage reactPackage : packages) {
      modules.addAll(reactPackage.createNativeModules(context));
      viewManagers.addAll(reactPackage.createViewManagers(context));
    }
    modules.add(0, new UIManagerModule(context, viewManagers));
    for (NativeModule module : modules) context.registerNativeModule(module);
    for (NativeModule module : modules) module.initialize();
    if (resumedActivity != null) context.onHostResume(resumedActivity);
    currentContext = context;
    for (ReactRootView rootView : rootViews) rootView.runApplication(context);
  }

  public ReactContext getCurrentReactContext() {
    return currentContext;
  }

  public void attachRootView(ReactRootView rootView) {
    rootViews.add(rootView);
    ReactContext context = currentContext;
    if (context != null) rootView.runApplication(context);
  }

  public void detachRootView(ReactRootView rootView) {
    rootViews.remove(rootView);
  }

  public void onHostResume(Activity activity) {
    resumedActivity = activity;
    ReactContext context = currentContext;
    if (context != null) context.onHostResume(activity);
  }

  public void onHostDestroy(Activity activity) {
    if (resumedActivity != activity) return;
    resumedActivity = null;
    ReactContext context = currentContext;
    if (context != null) context.onHostDestroy();
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    ReactContext context = currentContext;
    if (context != null) context.onActivityResult(activity, requestCode, resultCode, data);
  }
}
