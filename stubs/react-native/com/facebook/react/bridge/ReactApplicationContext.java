// Stand-in for React Native (react-android is not served here): the application-wide context of one
// running instance, handed to every package and native module.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    instance.applicationContext = this;
  }
}
