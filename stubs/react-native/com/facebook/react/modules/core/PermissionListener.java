// Stand-in for React Native (react-android is not served here): hears the answer to a permission
// request; returning true means it is done and may be forgotten.
package com.facebook.react.modules.core;

public interface PermissionListener {
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
