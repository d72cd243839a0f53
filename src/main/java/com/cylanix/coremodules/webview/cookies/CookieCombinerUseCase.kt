/*
 * Merges the cookies that registered plugins supply with the caller's cookies and hands both sets
 * to the cookie use case for writing. Plain name-value cookies are merged into a single map, while
 * cookies with options are collected into an ordered list.
 */
package com.cylanix.coremodules.webview.cookies

import com.cylanix.coremodules.webview.config.CookieWithOptions
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal

internal class CookieCombinerUseCase(
    private val cookieUseCase: ICookieUseCase,
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
) : ICookieCombinerUseCase {
    /**
     * Combines plugin cookies with the given cookies and installs them.
     * The given cookies are applied after the plugin cookies, so they take precedence.
     */
    override fun installCookies(configCookies: Map<String, String>, cookiesWithOptions: List<CookieWithOptions>) {
        val plugins = pluginRegistry.plugins
        // Plugins with null cookies are skipped; when two plugins share a key, the later plugin's
        // value overwrites the earlier one.
        val combinedCookies: MutableMap<String, String> = plugins.mapNotNull { plugin ->
            plugin.cookies
        }.fold(mutableMapOf()) { acc, cookies ->
            acc.putAll(cookies)
            acc
        }
        // Config cookies go in last so they win: plugin {a=1} plus config {a=2} leaves a=2.
        combinedCookies.putAll(configCookies)
        cookieUseCase.setCookies(combinedCookies)
        val combinedCookiesWithOptions = buildList {
            plugins.forEach { plugin ->
                addAll(runCatching { plugin.cookiesWithOptions }.getOrNull() ?: listOf())
            }
            // Caller cookies are appended after the plugin cookies, so they are written later in
            // the same pass.
            addAll(cookiesWithOptions)
        }
        cookieUseCase.setCookiesWithOptions(combinedCookiesWithOptions)
    }
}
