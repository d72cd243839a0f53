package com.cylanix.coremodules.webview

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.utils.toMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Built-in plugin that answers the page's "core-config" "get" with the current core config as
 * JSON. Without a registered config the page promise is rejected.
 */
internal class CoreConfigPlugin(
    private val coreIoC: ICoreIoC,
    private val jsonCreator: IJSONCreator,
    private val coroutineScope: CoroutineScope,
) : ICoreWebViewPlugin {
    override val id: String = "cylanix/core-webview/core-config"

    override val capabilities: Set<Capability> =
        setOf(Capability("core-config", 1, setOf("get")))

    override val onMessage: ((ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit) =
        { _, _, _, _, deferred ->
            coroutineScope.launch {
                val config = coreIoC.resolve(ICoreConfig::class.java)?.config
                if (config == null) {
                    deferred?.cancel("No core config is set")
                } else {
                    deferred?.complete(jsonCreator.createJSONString(config.toMap()))
                }
            }
        }
}
