/*
 * Lets JavaScript reload the React Native app from native code. reloadApp looks up the host's
 * instance manager and the current activity, and only when both exist does it post a rebuild of
 * the React context onto that activity's UI thread.
 */
package com.cylanix.sportsbook.reactnative.debug;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DebugTools extends ReactContextBaseJavaModule {
    private final ReactNativeHost host;


    public DebugTools(ReactApplicationContext reactContext, ReactNativeHost host) {
        super(reactContext);
        this.host = host;
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this exact name, so changing it breaks existing
        // callers.
        return "DebugTools";
    }

    @ReactMethod
    public void reloadApp() {

        final ReactInstanceManager instanceManager = this.host.getReactInstanceManager();

        // No activity is attached while the app is in the background
        final Activity activity = this.getCurrentActivity();

        // If either is null the call returns silently, and JavaScript gets no error or result.
        if (instanceManager != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    instanceManager.recreateReactContextInBackground();
                }
            });
        }
    }
}
