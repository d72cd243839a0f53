// Stand-in for React Native (react-android is not served here): what a ReactActivity does for its JS
// app: shows a root view started with the app's launch options, and keeps the instance in step with
// the activity's lifecycle and results.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;
  private ReactRootView reactRootView;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  /** The initial props of the JS app. */
  protected Bundle getLaunchOptions() {
    return null;
  }

  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost();
  }

  public ReactInstanceManager getReactInstanceManager() {
    return getReactNativeHost().getReactInstanceManager();
  }

  protected void onCreate(Bundle savedInstanceState) {
    if (mainComponentName == null) return;
    reactRootView = new ReactRootView(activity);
    reactRootView.startReactApplication(getReactInstanceManager(), mainComponentName, getLaunchOptions());
    activity.setContentView(reactRootView);
  }

  protected void onResume() {
    getReactInstanceManager().onHostResume(activity);
  }

  protected void onDestroy() {
    if (reactRootView != null) reactRootView.unmountReactApplication();
    getReactInstanceManager().onHostDestroy(activity);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
  }
}
