// Stand-in for react-native-orientation-locker's activity lifecycle hook (an npm library whose Android
// code no Maven registry serves): the one instance that the app forwards its main activity's lifecycle
// to. A plain stand-in: the library's orientation module, which would listen to it, is not in the app.
package org.wonday.orientation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class OrientationActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final OrientationActivityLifecycle instance = new OrientationActivityLifecycle();

    public static OrientationActivityLifecycle getInstance() {
        return instance;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
