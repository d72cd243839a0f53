package com.cylanix.android.awwebview.reactnative

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * The library's React Native package: the AWWebViewBridge view manager, which has no native
 * modules beside it.
 */
class AWWebViewReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(AWWebViewViewManager(RegexHelper(), reactContext))
}
