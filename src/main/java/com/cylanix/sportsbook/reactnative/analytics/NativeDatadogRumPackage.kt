package com.cylanix.sportsbook.reactnative.analytics

import com.cylanix.arch.prefstore.KeyValueStore
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class NativeDatadogRumPackage(private val keyValueStore: KeyValueStore) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(NativeDatadogRumModule(reactContext, keyValueStore))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
