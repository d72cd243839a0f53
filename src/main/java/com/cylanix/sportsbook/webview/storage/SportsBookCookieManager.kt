package com.cylanix.sportsbook.webview.storage

import okhttp3.Cookie

interface SportsBookCookieManager {
    /**
     * Cookies held for url, converted to okhttp3 cookies.
     */
    fun getCookieList(url:String) : List<Cookie>

    /** Stores each of cookies for url. */
    fun setCookies(url: String, cookies: Array<Cookie>)

    /** Removes every stored cookie. */
    fun clearCookies()
}
