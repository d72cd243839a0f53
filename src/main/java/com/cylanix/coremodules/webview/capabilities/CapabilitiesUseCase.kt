/*
 * Gathers capabilities from each registered plugin and from the stored config, rejects any topic
 * that appears twice, and renders the list as a JSON-style array string for the web side.
 */
package com.cylanix.coremodules.webview.capabilities

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal

internal class CapabilitiesUseCase(
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
    private val configStore: ICoreWebViewConfigStore,
) : ICapabilitiesUseCase {

    private fun stringify(capability: Capability): String {
        // List.toString on the quoted names yields, e.g., ["get", "set"], which sits in the object
        // as a JSON array.
        val formattedMethods = capability.methods.map { "\"$it\"" }.toString()
        return "{ \"version\": ${capability.version}, \"topic\": \"${capability.topic}\", \"methods\": $formattedMethods }"
    }

    override fun getCapabilities(): String {
        val capabilities: List<Capability> =
            pluginRegistry.plugins
                .flatMap { it.capabilities ?: emptyList() } +
                (configStore.config?.capabilities ?: emptySet())
        // Grouping by topic lets a clash be found whether it is between two plugins or between a
        // plugin and the config.
        val groupedCapabilities = capabilities.groupBy { it.topic }

        if (groupedCapabilities.isNotEmpty()) {
            // A topic with two or more entries makes require throw IllegalArgumentException, so
            // nothing is returned.
            groupedCapabilities.entries.forEach { entry ->
                require(entry.value.size <= 1) {
                    "[CoreWebView] Attempted to add a capability with the same topic but it was already added."
                }
            }
        }

        // Order is plugin capabilities first, then config ones; two entries give "[{...}, {...}]"
        // and none gives "[]".
        return capabilities.map { capability ->
            stringify(capability)
        }.toString()
    }
}
