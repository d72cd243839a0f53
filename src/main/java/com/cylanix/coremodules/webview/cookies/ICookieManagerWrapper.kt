/*
 * Contract for reading a domain's cookies as a map and writing raw cookie strings.
 */
package com.cylanix.coremodules.webview.cookies

interface ICookieManagerWrapper {
    fun getCookies(domain: String): Map<String, String>
    fun setCookie(domain: String, value: String)
}
