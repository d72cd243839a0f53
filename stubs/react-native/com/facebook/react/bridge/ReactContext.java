// Stand-in for React Native (react-android is not served here): the context that native modules and
// views share with one running instance. Calls to JS modules (getJSModule) go to its JavaScriptSide.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
  /** What every context of one instance shares: its modules, host activity and JS side. */
  static final class Instance {
    final Map<String, NativeModule> modules = new LinkedHashMap<>();
    final CopyOnWriteArraySet<ActivityEventListener> activityEventListeners = new CopyOnWriteArraySet<>();
    volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    ReactApplicationContext applicationContext;
    JavaScriptSide javaScriptSide;
  }

  final Instance instance;

  public ReactContext(Context base) {
    super(base);
    instance = new Instance();
  }

  /** A context of the same instance as {@code sharing} (views get one with their own base). */
  protected ReactContext(Context base, ReactContext sharing) {
    super(base);
    instance = sharing.instance;
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    JavaScriptSide js = JavaScriptSide.of(this);
    String module = jsInterface.getSimpleName();
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "equals": if (method.getDeclaringClass() == Object.class) return proxy == args[0]; break;
            case "hashCode": if (method.getDeclaringClass() == Object.class) return System.identityHashCode(proxy); break;
            case "toString": if (method.getDeclaringClass() == Object.class) return "JS module " + module; break;
            default: break;
          }
          js.receive(module, method.getName(), args == null ? new Object[0] : args);
          return null;
        }));
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    synchronized (instance) {
      for (NativeModule module : instance.modules.values()) {
        if (moduleInterface.isInstance(module)) return moduleInterface.cast(module);
      }
    }
    return null;
  }

  public NativeModule getNativeModule(String moduleName) {
    synchronized (instance) {
      return instance.modules.get(moduleName);
    }
  }

  /** Adds a module under its name; a second module of the same name is refused. */
  public void registerNativeModule(NativeModule module) {
    synchronized (instance) {
      NativeModule existing = instance.modules.get(module.getName());
      if (existing != null) {
        throw new IllegalStateException("Native module " + module.getClass().getSimpleName() + " tried to override "
            + existing.getClass().getSimpleName() + " for module name " + module.getName());
      }
      instance.modules.put(module.getName(), module);
    }
  }

  public Activity getCurrentActivity() {
    return instance.currentActivity.get();
  }

  public boolean startActivityForResult(Intent intent, int code, Bundle bundle) {
    Activity activity = getCurrentActivity();
    if (activity == null) return false;
    activity.startActivityForResult(intent, code, bundle);
    return true;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    instance.activityEventListeners.add(listener);
  }

  public void removeActivityEventListener(ActivityEventListener listener) {
    instance.activityEventListeners.remove(listener);
  }

  public void onHostResume(Activity activity) {
    instance.currentActivity = new WeakReference<>(activity);
  }

  public void onHostDestroy() {
    instance.currentActivity = new WeakReference<>(null);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : instance.activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  /** Tears the instance down: every module is invalidated and forgotten. */
  public void destroy() {
    List<NativeModule> modules;
    synchronized (instance) {
      modules = new ArrayList<>(instance.modules.values());
      instance.modules.clear();
    }
    for (NativeModule module : modules) module.invalidate();
    instance.activityEventListeners.clear();
  }
}
