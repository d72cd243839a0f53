/*
 * Registers the regions native module with React Native, building its dependencies on each call
 * and exporting no view managers.
 */
package com.cylanix.coremodules.regions.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreRegionsReactPackage : ReactPackage {

    /**
     * Each call builds a new module with its own Main-dispatcher scope, where SupervisorJob keeps
     * one failing child coroutine from cancelling its siblings.
     */
    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> = listOf(
        CoreRegionsReactModule(
            reactContext = reactContext,
            argumentsWrapper = ArgumentsWrapper(),
            coroutineScope = CoroutineScope(context = Dispatchers.Main + SupervisorJob()),
            eventEmitter = EventEmitter(reactContext),
        ),
    )

    /**
     * No custom views are exported, so the list is empty.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> = emptyList()
}
