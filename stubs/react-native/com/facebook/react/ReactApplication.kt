// Stand-in for React Native (react-android is not served here): an Application that holds the app's
// ReactNativeHost.
package com.facebook.react

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
}
