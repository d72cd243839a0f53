package com.cylanix.core.libs.accountprove

import com.cylanix.android.awprove.ProveManager
import com.cylanix.core.libs.accountprove.usecase.IProveUseCase
import com.cylanix.core.libs.accountprove.usecase.ProveUseCase
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

/** The AccountProve class serves as the entry point of the AccountProve library.
 * Upon [initialize] being called, it will add a [AccountProveCoreWebViewPlugin]
 * to the developer's [ICoreWebViewPluginRegistry].
 *
 * AccountProve also provides a lazily created [instance] through its companion object.
 */
class AccountProve internal constructor(
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val plugin: AccountProveCoreWebViewPlugin
) {
    /**
     * Adds the AccountProve plugin to the plugin registry.
     */
    fun initialize() {
        // Calling this again passes the same plugin object to the registry again.
        pluginRegistry.add(plugin)
    }

    /**
     * All dependencies below are created lazily on first use of instance, and the use case and
     * presenter share one coreIoC.
     */
    companion object {
        private val coreIoC: ICoreIoC by lazy { CoreIoC.instance }
        private val proveManager: ProveManager by lazy { ProveManager() }
        private val proveUseCase: IProveUseCase by lazy { ProveUseCase(coreIoC, proveManager) }
        private val externalUrlPresenter: IExternalUrlPresenter by lazy {
            ExternalUrlPresenter(coreIoC = coreIoC)
        }
        /**
         * Built once and shared, so every AccountProve created here registers this same plugin
         * object.
         */
        private val plugin: AccountProveCoreWebViewPlugin by lazy {
            AccountProveCoreWebViewPlugin(
                proveUseCase = proveUseCase,
                externalUrlPresenter = externalUrlPresenter
            )
        }

        /**
         * Lazy instance of account prove
         */
        val instance: AccountProve by lazy {
            // Bound to the process-wide plugin registry. The internal constructor allows another
            // registry and plugin to be supplied.
            AccountProve(
                pluginRegistry = CoreWebViewPluginRegistry.instance,
                plugin = plugin
            )
        }
    }
}
