// Stand-in for React Native (react-android is not served here): a view operation that cannot be done.
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {
  public IllegalViewOperationException(String message) {
    super(message);
  }
}
