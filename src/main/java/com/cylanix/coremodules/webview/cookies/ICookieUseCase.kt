/*
 * Contract for reading config-domain cookies and writing plain cookies or cookies carrying domain
 * and expiry options.
 */
package com.cylanix.coremodules.webview.cookies

import com.cylanix.coremodules.webview.config.CookieWithOptions

interface ICookieUseCase {
    fun getCookies(): Map<String, String>
    fun setCookies(cookies: Map<String, String>)
    fun setCookiesWithOptions(cookies: List<CookieWithOptions>)
}
