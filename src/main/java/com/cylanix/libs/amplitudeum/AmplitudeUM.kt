/*
 * Sets up a singleton that forwards Amplitude device and session IDs to a cookies webview plugin.
 * initialize registers this object with the IoC container first and then adds the plugin to the
 * webview plugin registry. The ID setters only pass values through to the plugin, so they can be
 * called before or after initialize.
 */
package com.cylanix.libs.amplitudeum

import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import com.cylanix.libs.amplitudeum.contract.IAmplitudeUM

/**
 * Main component for setting up for AmplitudeUM. Call initialize() to register with the IoC and webview plugin registry
 */
class AmplitudeUM(private val ioc: ICoreIoC,
                  private val pluginRegistry: ICoreWebViewPluginRegistry,
                  private val cookiesPlugin: ICookiesPlugin
) : IAmplitudeUMOwner, IAmplitudeUM {
    companion object {
        /**
         * Static instance of the AmplitudeUM. initialize must be called before use
         */
        val instance: AmplitudeUM by lazy {
            return@lazy AmplitudeUM(
                ioc = CoreIoC.instance,
                pluginRegistry = CoreWebViewPluginRegistry.instance,
                cookiesPlugin = CookiesPlugin()
            )
        }

    }
    override fun initialize() {
        try {
            ioc.register(IAmplitudeUM::class.java, this)
        } catch (e: Exception) {
            // Any failure from register is reported as a repeat initialization and the original
            // exception is dropped, so the plugin is never added in that case.
            throw IllegalStateException("AmplitudeUM already initialized and registered. Please only call initialize once")
        }

        pluginRegistry.add(cookiesPlugin)
    }

    override fun setDeviceId(amplitudeDeviceId: String) {
        cookiesPlugin.setDeviceId(amplitudeDeviceId)
    }

    override fun setSessionId(amplitudeSessionId: String) {
        cookiesPlugin.setSessionId(amplitudeSessionId)
    }
}
