package com.cylanix.sportsbook.location.bridge

import com.cylanix.sportsbook.core.config.AppStateProvider
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class LocationBridgePackage(private val appStateProvider: AppStateProvider) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(LocationManagerWrapperBridge(reactContext, appStateProvider))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
