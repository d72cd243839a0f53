/*
 * Wires the web-view bridge into React Native: createNativeModules builds a plugin registry module
 * and a web-view module, and createViewManagers builds the view manager. Each call creates its own
 * EventEmitter and CoreWebViewCallbacks. Only the OnMessagePromiseHolder is shared, through the
 * cached field, so a message the view raises can be settled through the module side for the same
 * context.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreWebViewReactPackage : ReactPackage {
    // One holder per context: CoreWebViewModule keeps the pending requests that the view manager's
    // resolvePromise prop settles.
    private var onMessagePromiseHolder: Pair<ReactApplicationContext, OnMessagePromiseHolder>? = null
    /**
     * Reuses the cached holder only when the context is the very same instance (checked with ===).
     * Any other context gets a new holder that replaces the cache, so the old context's pending
     * requests are no longer reachable from here.
     */
    private fun onMessagePromiseHolder(reactContext: ReactApplicationContext) =
        onMessagePromiseHolder?.takeIf { it.first === reactContext }?.second
            ?: OnMessagePromiseHolder(EventEmitter(reactContext), UUIDGenerator()).also { onMessagePromiseHolder = reactContext to it }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // SupervisorJob keeps one failing child coroutine from cancelling the others. Only
        // PluginRegistryModule receives this scope.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val eventEmitter = EventEmitter(reactContext)
        val argumentsWrapper = ArgumentsWrapper()
        val coreWebViewCallbacks = CoreWebViewCallbacks(eventEmitter)
        val onMessagePromiseHolder = onMessagePromiseHolder(reactContext)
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
        // These are new instances, separate from those built in createNativeModules; only the
        // OnMessagePromiseHolder is the one CoreWebViewModule holds.
        val eventEmitter = EventEmitter(reactContext)
        val coreWebViewCallbacks = CoreWebViewCallbacks(eventEmitter)
        return listOf(
            CoreWebViewViewManager(coreWebViewCallbacks, onMessagePromiseHolder(reactContext))
        )
    }
}
