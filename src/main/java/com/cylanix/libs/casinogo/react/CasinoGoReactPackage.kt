/*
 * Registers the native module with React Native. For each React context it builds a new arguments
 * wrapper, event emitter and coroutine scope, and passes them to one CasinoGoReactModule. It
 * registers no view managers.
 */
package com.cylanix.libs.casinogo.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class CasinoGoReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        // With SupervisorJob, one failed child coroutine does not cancel the others.
        // Dispatchers.Main runs them on the UI thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val eventEmitter = EventEmitter(reactContext)

        return listOf(
            CasinoGoReactModule(reactContext, argumentsWrapper, eventEmitter, coroutineScope)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
