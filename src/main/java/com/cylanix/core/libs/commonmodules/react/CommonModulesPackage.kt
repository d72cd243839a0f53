package com.cylanix.core.libs.commonmodules.react

import com.cylanix.core.libs.commonmodules.CommonModules
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Hands the host the CommonModulesModule, bound to the shared CommonModules.
 */
class CommonModulesPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(CommonModulesModule(reactContext, CommonModules.instance))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
