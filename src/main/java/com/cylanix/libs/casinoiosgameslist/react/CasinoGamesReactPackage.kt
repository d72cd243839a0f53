/*
 * Registers the casino games native module with React Native. Each createNativeModules call builds
 * a fresh ArgumentsWrapper, an EventEmitter bound to the given context and a main-thread coroutine
 * scope, then passes all three into a single CasinoGamesReactModule. No view managers are
 * provided.
 */
package com.cylanix.libs.casinoiosgameslist.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class CasinoGamesReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val wrapper = ArgumentsWrapper()
        // SupervisorJob keeps one failing child coroutine from cancelling the others launched in
        // this scope, and Dispatchers.Main runs them on the UI thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val emitter = EventEmitter(reactContext)
        return listOf(CasinoGamesReactModule(reactContext, wrapper, emitter, coroutineScope))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
