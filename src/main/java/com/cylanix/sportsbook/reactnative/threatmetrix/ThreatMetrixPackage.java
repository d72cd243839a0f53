/*
 * Supplies React Native with one ThreatMetrixModule, passing it the event bus from the constructor
 * and the profiler returned by TMXProfiling.getInstance(); no view managers are supplied.
 */
package com.cylanix.sportsbook.reactnative.threatmetrix;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.cylanix.android.core.FutureEventBus;
import com.tortazo.threatmetrix.TMXProfiling;

import java.util.Collections;
import java.util.List;

public class ThreatMetrixPackage implements ReactPackage {

    private final FutureEventBus bus;

    public ThreatMetrixPackage(final FutureEventBus bus) {
        this.bus = bus;
    }

    @Override
    public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
        // Each call builds a fresh module, which registers itself on the bus.
        return Collections.<NativeModule>singletonList(
                new ThreatMetrixModule(reactContext, bus, TMXProfiling.getInstance())
        );
    }

    @Override
    public List<ViewManager> createViewManagers(final ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
