/*
 * Adapts the platform cookie store into a map-based read and a raw string write for a domain,
 * parsing the store's "; "-separated cookie string.
 */
package com.cylanix.coremodules.webview.cookies

import android.webkit.CookieManager

internal class CookieManagerWrapper(
    private val cookieManager: CookieManager = CookieManager.getInstance(),
) : ICookieManagerWrapper {
    override fun getCookies(domain: String): Map<String, String> {
        // A domain with no stored cookies yields an empty map.
        return cookieManager.getCookie(domain)?.let {
            // Segments without "=" are dropped, and a limit of 2 keeps later "=" in the value, so
            // "a=b=c" maps a to "b=c"; a repeated name keeps its last value.
            it.split("; ").filter { cookieString -> cookieString.contains("=") }.associate { cookieSet ->
                cookieSet.split("=", limit = 2).let { Pair(it[0], it[1]) }
            }
        } ?: mapOf()
    }

    override fun setCookie(domain: String, value: String) {
        cookieManager.setCookie(domain, value)
    }
}
