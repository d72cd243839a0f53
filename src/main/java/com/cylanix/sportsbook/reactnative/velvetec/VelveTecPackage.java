/*
 * Registers the VelveTec bridge module with React Native and hands it the event bus given to this
 * package, so the module can receive LocationServicesChanged events.
 */
package com.cylanix.sportsbook.reactnative.velvetec;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Log;

import java.util.Collections;
import java.util.List;

/**
 * Exposes VelveTecModule to React Native, with no view managers.
 */
public class VelveTecPackage implements ReactPackage {

    private final FutureEventBus bus;

    public VelveTecPackage(final FutureEventBus bus) {
        this.bus = bus;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        Log.getLogger().i("VelveTecPackage", "createNativeModules");
        // React may call this more than once, for example when it rebuilds its context. Each call
        // builds a new module that registers itself on the shared bus.
        return Collections.<NativeModule>singletonList(new VelveTecModule(reactContext, bus));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
