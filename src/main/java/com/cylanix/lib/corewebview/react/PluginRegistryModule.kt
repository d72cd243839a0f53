/*
 * Exposes a React Native module named PluginRegistry through which JavaScript registers web view
 * plugins and answers their messages. addPlugin converts the map into a plugin and adds it to the
 * shared registry. Only on success does it remember the plugin by UUID, so that resolveOnMessage
 * can route a promise result back to it. Listener calls are passed straight to the event emitter.
 */
package com.cylanix.lib.corewebview.react

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope

class PluginRegistryModule internal constructor(
    reactContext: ReactApplicationContext,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun addListener(eventName: String) {
        eventEmitter.addModuleListener()
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        eventEmitter.removeModuleListeners(count)
    }

    @ReactMethod
    fun addPlugin(uuid: String, data: ReadableMap) {

        val plugin = (data
            .toHashMap() as Map<String, Any>)
            .toICoreWebViewPlugin(
                uuid,
                eventEmitter,
                CoreWebViewModule.viewUUIDCache,
                UUIDGenerator(),
            )

        val error = kotlin.runCatching {
            CoreWebViewPluginRegistry
                .instance
                .add(plugin)
        }
        // A plugin that the registry rejected is not cached, so resolveOnMessage calls for its
        // UUID do nothing.
        if (error.isSuccess) {
            pluginUUIDCache[uuid] = plugin
        }
        error.onFailure {
            Log.w("ReactNative", "PluginRegistry: error adding plugin ${plugin.id}: ${it.message}")
        }
    }

    @ReactMethod
    fun resolveOnMessage(promiseUUID: String, pluginUUID: String, success: Boolean, data: String) {
        // An unknown plugin UUID is ignored without an error reaching JavaScript.
        val plugin = pluginUUIDCache[pluginUUID] ?: return
        plugin.resolvePromise(promiseUUID, success, data)
    }

    override fun getName(): String = "PluginRegistry"

    companion object {
        /**
         * Held in the companion, so it is shared across module instances; adding the same uuid
         * again replaces the earlier plugin.
         */
        private val pluginUUIDCache = mutableMapOf<String, IReactCoreWebViewPlugin>()
    }
}
