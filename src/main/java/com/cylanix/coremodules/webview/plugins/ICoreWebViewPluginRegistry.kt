package com.cylanix.coremodules.webview.plugins

/**
 * Public face of the registry; the internal interface adds listing and dispatch.
 */
public interface ICoreWebViewPluginRegistry {
    /**
     * Add a plugin to the set of plugins this CoreWebView supports.
     *
     * @param plugin the plugin to add
     * @throws IllegalArgumentException if a plugin with the same id, or a plugin responding to the same topic,
     * was already added
     */
    @Throws(IllegalArgumentException::class)
    fun add(plugin: ICoreWebViewPlugin)
}
