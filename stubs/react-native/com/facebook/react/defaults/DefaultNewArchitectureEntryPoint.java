// Stand-in for React Native (react-android is not served here): the new-architecture switches. The
// stand-in runs the old bridge, so Fabric is off.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  private DefaultNewArchitectureEntryPoint() {}

  public static boolean getFabricEnabled() {
    return false;
  }
}
