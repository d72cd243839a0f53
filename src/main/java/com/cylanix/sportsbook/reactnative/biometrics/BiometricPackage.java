/*
 * Supplies React Native with one BiometricModule wired to the event bus given to the constructor,
 * and supplies no view managers.
 */
package com.cylanix.sportsbook.reactnative.biometrics;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.cylanix.android.core.FutureEventBus;

import java.util.Collections;
import java.util.List;

public class BiometricPackage implements ReactPackage {

    private FutureEventBus bus;

    public BiometricPackage(FutureEventBus bus) {
        this.bus = bus;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each time React Native asks for native modules, a new module is built, and it registers
        // itself on the bus.
        return Collections.<NativeModule>singletonList(new BiometricModule(reactContext, bus));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
