// Stand-in for React Native (react-android is not served here): the new architecture's component
// factory. This stand-in runs the old bridge only (DefaultNewArchitectureEntryPoint: Fabric off), so
// it is a plain type that native code never receives.
package com.facebook.react.fabric;

public class ComponentFactory {
  public ComponentFactory() {}
}
