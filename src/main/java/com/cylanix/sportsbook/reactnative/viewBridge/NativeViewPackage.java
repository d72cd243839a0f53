/*
 * Hands React Native five native modules and eight view managers for the app's native screens. The
 * same ConfigProvider given to the constructor is passed only to the casino lobby module, while
 * every other module gets only the React context and every view manager is built with no
 * arguments. React Native calls each factory method, and each call builds a new set of instances.
 */
package com.cylanix.sportsbook.reactnative.viewBridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.cylanix.sportsbook.components.progressView.ReactProgressViewManager;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoExtraViewManager;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoExtraViewModule;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoGameViewManager;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoGameViewModule;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoLobbyViewManager;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoLobbyViewModule;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.launcher.RNUMCasinoGameViewManager;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.launcher.RNUMCasinoGameViewModule;
import com.cylanix.sportsbook.reactnative.viewBridge.piechart.RNPieChartViewManager;
import com.cylanix.sportsbook.reactnative.viewBridge.slider.RNSliderViewManager;
import com.cylanix.sportsbook.reactnative.viewBridge.xSell.RNXSellViewManager;
import com.cylanix.sportsbook.reactnative.viewBridge.xSell.RNXSellViewModule;

import java.util.Arrays;
import java.util.List;

public class NativeViewPackage implements ReactPackage {
    /**
     * Kept for the package's whole lifetime so that each createNativeModules call can hand the
     * same provider to a new lobby module.
     */
    private final ConfigProvider provider;


    public NativeViewPackage(ConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list, so callers can read or replace entries but
        // cannot add or remove any. Only the lobby module here takes the provider.
        return Arrays.asList(new RNCasinoLobbyViewModule(reactContext, provider),
                             new RNCasinoGameViewModule(reactContext),
                             new RNUMCasinoGameViewModule(reactContext),
                             new RNXSellViewModule(reactContext),
                             new RNCasinoExtraViewModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Each call builds new, argument-free managers, so no view manager state is shared between
        // calls.
        return Arrays.asList(new ReactProgressViewManager(),
                             new RNCasinoLobbyViewManager(),
                             new RNCasinoGameViewManager(),
                             new RNUMCasinoGameViewManager(),
                             new RNXSellViewManager(),
                             new RNCasinoExtraViewManager(),
                             new RNSliderViewManager(),
                             new RNPieChartViewManager());
    }
}
