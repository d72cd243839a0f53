// Stand-in for React Native (react-android is not served here): an ActivityEventListener that ignores
// everything until a subclass overrides it.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public class BaseActivityEventListener implements ActivityEventListener {
  @Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
