/*
 * Builds a dynamic proxy for a single interface and checks flag names in a collection, where eng
 * and userdebug builds also honour a ":dev" variant.
 */
package feature.flags;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class FeatureFlags2 {

    public static Object newProxy(Class<?> cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }

        Object impl = Proxy.newProxyInstance(FeatureFlags2.class.getClassLoader(),
                new Class<?>[]{cls}, handler);
        return cls.cast(impl);
    }

    public static boolean isEnabled(Collection<String> featureFlags, String flag) {
        // For flag "x" and a collection holding only "x:dev", the result is true on eng or
        // userdebug builds and false otherwise.
        return featureFlags.contains(flag) || (isDebugBuild() && featureFlags.contains(flag + ":dev"));
    }

    private static boolean isDebugBuild() {
        String buildType = Build.TYPE;
        return "eng".equals(buildType) || "userdebug".equals(buildType);
    }

}
