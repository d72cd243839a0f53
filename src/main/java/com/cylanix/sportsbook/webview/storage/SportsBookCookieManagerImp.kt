package com.cylanix.sportsbook.webview.storage

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SportsBookCookieManagerImp(private val cookieManager: CookieManager) : SportsBookCookieManager {
    init {
        // Enabled at construction so cookies that web content sets are stored.
        cookieManager.setAcceptCookie(true)
    }

     override fun getCookieList(url: String): List<Cookie> {
        var cookies: List<Cookie> = arrayListOf()
        // A url that okhttp cannot parse yields an empty list instead of an exception.
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl != null) {
            //Parse the cookie string into a list of okhttp3.Cookie.
            val s: String? = getCookiesString(url)
            if (s != null && !s.isBlank()) {
                // Each piece is parsed against httpUrl, and pieces that Cookie.parse rejects are
                // dropped.
                cookies = s.split(";").mapNotNull { Cookie.parse(httpUrl, it) }
            }
        }
        return cookies
    }

    /**
     * Returns the cookie header string stored for the given URL, or null if there are none.
     */
    override fun setCookies(url: String, cookies: Array<Cookie>) {
        cookies.forEach { cookieManager.setCookie(url, it.toString()) }
        cookieManager.flush()
    }

    override fun clearCookies() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    fun getCookiesString(url: String): String? {
        return cookieManager.getCookie(url)
    }
}
