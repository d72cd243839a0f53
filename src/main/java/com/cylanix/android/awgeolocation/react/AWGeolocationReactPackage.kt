package com.cylanix.android.awgeolocation.react

import com.cylanix.android.awgeolocation.AWGeolocation
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * The library's React Native package: AWGeolocationModule on the process's AWGeolocation, with a
 * callback that sends its results to JS as GeolocationEvents.
 */
class AWGeolocationReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        AWGeolocationModule(reactContext, AWGeolocation.getInstance(reactContext), GeolocationCallback(reactContext, ArgumentsWrapper()))
    )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
