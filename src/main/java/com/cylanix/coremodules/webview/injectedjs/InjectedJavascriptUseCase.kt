/*
 * Runs JavaScript in a WebView as a page loads. It gathers each registered plugin's
 * injectedJavascript in registry order, adds the stored config's script if a config exists, and
 * evaluates every non-null result.
 */
package com.cylanix.coremodules.webview.injectedjs

import android.webkit.WebView

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal

class InjectedJavascriptUseCase internal constructor(
    private val configStore: ICoreWebViewConfigStore,
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
) : IInjectedJavascriptUseCase {
    override fun pageLoading(view: WebView?) {
        if (view == null) {
            return
        }

        // The list accepts nulls so the config value can be added without a check. The
        // filterNotNull step later drops any nulls before evaluation.
        val scripts: MutableList<String?> = java.util.ArrayList<String?>()
        scripts.addAll(
            pluginRegistry
                .plugins
                .mapNotNull { it.injectedJavascript }
        )

        // If we have a configuration, add custom injected JS as well
        val config = configStore.config
        if (config != null) {
            scripts.add(config.injectedJavascript)
        }

        for (script in scripts.filterNotNull()) {
            // The null callback discards results. Plugin scripts are started first and the config
            // script last.
            view.evaluateJavascript(script, null)
        }
    }
}
