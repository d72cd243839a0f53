/*
 * Declares a plugin with no behaviour of its own, only a fixed id and a single Capability named
 * internal-navigation.
 */
package com.cylanix.coremodules.webview

import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

class InternalNavigationPlugin : ICoreWebViewPlugin {
    override val id: String = "cylanix/core-webview/internal-navigation"
    override val capabilities: Set<Capability> =
        setOf(
            Capability("internal-navigation", 1, setOf("post"))
        )
}
