/*
 * Process-wide registry of plugin factories. resolvePlugins builds a fresh list of plugins bound
 * to the given bridge, one per registered factory and in registration order.
 */
package com.cylanix.android.awwebview.plugins

class AWWebViewPlugins private constructor() {

    companion object {
        private val instance = AWWebViewPlugins()

        fun getInstance() = instance
    }

    /**
     * Factories that create plugins bound to a javascript bridge.
     */
    private val pluginFactories = mutableListOf<(IJavaScriptBridge) -> AWWebViewPlugin>()

    /**
     * Each call invokes every factory again, so plugins are not shared between bridges.
     */
    internal fun resolvePlugins(jsBridge: IJavaScriptBridge): List<AWWebViewPlugin> {
        val plugins = mutableListOf<AWWebViewPlugin>()
        for (pluginFactory in pluginFactories){
            val plugin = pluginFactory.invoke(jsBridge)
            plugins.add(plugin)
        }
        return plugins
    }
}
