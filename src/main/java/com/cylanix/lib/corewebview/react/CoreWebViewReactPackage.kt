package com.cylanix.lib.corewebview.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreWebViewReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Only PluginRegistryModule receives this scope; a new scope is built on every call.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val eventEmitter = EventEmitter(reactContext)
        val argumentsWrapper = ArgumentsWrapper()
        val coreWebViewCallbacks = CoreWebViewCallbacks(eventEmitter)
        val onMessagePromiseHolder = OnMessagePromiseHolder(eventEmitter, UUIDGenerator())
        return listOf(
            PluginRegistryModule(
                reactContext,
                eventEmitter,
                coroutineScope,
            ),
            CoreWebViewModule(
                reactContext,
                argumentsWrapper,
                onMessagePromiseHolder,
                coreWebViewCallbacks,
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // These are new instances, separate from those built in createNativeModules, so the view
        // manager and CoreWebViewModule hold different OnMessagePromiseHolder objects.
        val eventEmitter = EventEmitter(reactContext)
        val coreWebViewCallbacks = CoreWebViewCallbacks(eventEmitter)
        val onMessagePromiseHolder = OnMessagePromiseHolder(eventEmitter, UUIDGenerator())
        return listOf(
            CoreWebViewViewManager(coreWebViewCallbacks, onMessagePromiseHolder)
        )
    }
}
