/*
 * Contract for merging caller cookies with plugin cookies and installing the combined result.
 */
package com.cylanix.coremodules.webview.cookies

import com.cylanix.coremodules.webview.config.CookieWithOptions

interface ICookieCombinerUseCase {
    fun installCookies(configCookies: Map<String, String>, cookiesWithOptions: List<CookieWithOptions>)
}
