/*
 * Registers the reality-check bridge module with React Native, sharing one sticky event bus,
 * reality-check client and session provider across every module it creates. Each
 * createNativeModules call builds a new module for the given context. That module subscribes
 * itself to the bus in its constructor and unsubscribes only in invalidate(). No view managers are
 * contributed.
 */
package com.cylanix.sportsbook.reactnative.realitychecks;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReactNativeRealityChecksPackage implements ReactPackage {
    private final IRealityCheck realityCheck;
    private final IRealityCheckV2SessionProvider realityCheckSessionProvider;
    private final StickyEventBus bus;


    public ReactNativeRealityChecksPackage(
            StickyEventBus bus,
            IRealityCheck realityCheck,
            IRealityCheckV2SessionProvider realityCheckSessionProvider
    ) {
        this.realityCheck = realityCheck;
        this.realityCheckSessionProvider = realityCheckSessionProvider;
        this.bus = bus;
    }

    @Override
    @NotNull
    public List<NativeModule> createNativeModules(@NotNull ReactApplicationContext reactContext) {
        // Each call registers another subscriber on the shared bus, and it stays registered until
        // that module's invalidate() runs.
        return Collections.singletonList(
                new ReactNativeRealityChecksModule(
                        reactContext,
                        bus,
                        realityCheck,
                        realityCheckSessionProvider
                )
        );
    }

    @Override
    @NotNull
    public List<ViewManager> createViewManagers(@NotNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
