/*
 * Registers the config native module with React Native and supplies no view managers. The
 * CoreConfig singleton serves as both the config reader and the setter. Each createNativeModules
 * call builds a new module with its own main-thread coroutine scope.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.config.CoreConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreConfigReactPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val coreConfig = CoreConfig.instance
        val coreConfigSetter = CoreConfig.instance
        val argumentsWrapper = ArgumentsWrapper()
        // SupervisorJob stops one failed child coroutine from cancelling the scope, which would
        // end the config collector too. Dispatchers.Main runs collection and promise resolution on
        // the main thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val eventEmitter = EventEmitter(reactContext)
        return listOf(
            CoreConfigReactModule(
                reactContext,
                coreConfig,
                coreConfigSetter,
                argumentsWrapper,
                eventEmitter,
                coroutineScope
            )
        )
    }
}
