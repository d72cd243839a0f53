package com.cylanix.coremodules.webview.urlblocking

import android.content.Context
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.utils.IRegexHelper

/**
 * Decides whether the web view must not load a URL: a Play Store link is opened in the store, a
 * URL matching the config's block list fires the config's onUrlBlocked, one matching a plugin's
 * block list fires that plugin's onUrlBlocked.
 */
internal class UrlBlockingUseCase(
    private val configStore: ICoreWebViewConfigStore,
    private val regexHelper: IRegexHelper,
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
    private val webView: ICoreWebView,
    private val context: Context,
) : IUrlBlockingUseCase {

    override fun isUrlBlocked(parsedUrl: String): Boolean {
        if (openPlayLink(context, parsedUrl)) return true

        val config = configStore.config
        if (regexHelper.doesStringMatchPatterns(parsedUrl, config?.urlBlockList.orEmpty())) {
            config?.onUrlBlocked?.invoke(parsedUrl)
            return true
        }

        val blockingPlugins = pluginRegistry.plugins.filter { plugin ->
            regexHelper.doesStringMatchPatterns(parsedUrl, plugin.urlBlockList.orEmpty())
        }
        blockingPlugins.forEach { plugin -> plugin.onUrlBlocked?.invoke(webView, parsedUrl) }
        return blockingPlugins.isNotEmpty()
    }
}
