/*
 * Supplies the core config with its appDomain replaced by the one in the web view config store
 * whenever the store holds one.
 */
package com.cylanix.coremodules.webview.coreconfigprovider

import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore

internal class CoreConfigProvider(
    private val coreIoC: ICoreIoC,
    private val coreWebViewConfigStore: ICoreWebViewConfigStore
) : ICoreConfigProvider {

    override val config: Config? get() {
        val config = coreIoC.resolve(ICoreConfig::class.java)?.config
        val coreWebViewStoredConfig = coreWebViewConfigStore.config

        // Without a registered core config there is nothing to copy, so a stored appDomain alone
        // still yields null.
        if (config == null) {
            return null
        }

        return config.copy(appDomain = coreWebViewStoredConfig?.appDomain ?: config.appDomain)
    }
}
