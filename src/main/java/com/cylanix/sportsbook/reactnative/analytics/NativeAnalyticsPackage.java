/*
 * Registers the analytics native module with React Native. Each createNativeModules call builds a
 * new module around the current React context and the Segment wrapper given at construction, so
 * every such module shares that one wrapper. No view managers are contributed.
 */
package com.cylanix.sportsbook.reactnative.analytics;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NativeAnalyticsPackage implements ReactPackage {
    /**
     * Held for the package's lifetime and handed to each module the package creates.
     */
    private final ISegmentWrapper segmentWrapper;

    public NativeAnalyticsPackage(ISegmentWrapper segmentWrapper) {
        this.segmentWrapper = segmentWrapper;
    }

    @Override
    @NotNull
    public List<NativeModule> createNativeModules(@NotNull ReactApplicationContext reactContext) {
        return Collections.singletonList(
                new NativeAnalyticsModule(reactContext, segmentWrapper)
        );
    }

    @Override
    @NotNull
    public List<ViewManager> createViewManagers(@NotNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
