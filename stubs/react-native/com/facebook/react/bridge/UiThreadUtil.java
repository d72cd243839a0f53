// Stand-in for React Native (react-android is not served here): posts work to the main thread.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
  private static Handler handler;

  private UiThreadUtil() {}

  public static void runOnUiThread(Runnable runnable) {
    synchronized (UiThreadUtil.class) {
      if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
        handler = new Handler(Looper.getMainLooper());
      }
    }
    handler.post(runnable);
  }
}
