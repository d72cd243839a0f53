// Stand-in for React Native (react-android is not served here): an activity that asks for permissions
// on behalf of native modules and views.
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
  void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
