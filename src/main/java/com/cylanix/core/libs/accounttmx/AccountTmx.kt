/*
 * Wires a TMX profiling plugin into the shared web view plugin registry. The lazy singleton
 * supplies the real registry, the CoreIoC container and a factory that builds AWTmx from a
 * Context; the internal constructor lets other code pass its own. Before initialize runs,
 * ICoreConfig must be registered on CoreIoC and must carry a context, or it throws.
 */
package com.cylanix.core.libs.accounttmx

import android.content.Context
import com.cylanix.android.awtmx.AWTmx
import com.cylanix.android.awtmx.IAWTmx
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

class AccountTmx internal constructor(
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val ioc: ICoreIoC,
    private val awTmxFactory: (context: Context) -> IAWTmx
) {

    companion object {
        val instance: AccountTmx by lazy {
            AccountTmx(
                pluginRegistry = CoreWebViewPluginRegistry.instance,
                ioc = CoreIoC.instance,
                awTmxFactory = { context: Context -> AWTmx(context) }
            )
        }
    }

    /**
     * Resolved again on every read, so it reflects the current registration; a missing ICoreConfig
     * throws IllegalArgumentException.
     */
    private val coreConfig: ICoreConfig
        get() {
            val coreConfig: ICoreConfig = ioc.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
            return coreConfig
        }

    fun initialize() {
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")

        val awTmx = awTmxFactory(context)
        val awTMXPlugin = AccountTmxPlugin(awTmx, JSONParser())

        pluginRegistry.add(awTMXPlugin)
    }
}
