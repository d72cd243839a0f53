/*
 * Builds cookies stamped with the URL and host taken from the most recent setUrl call.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.net.Uri

class DefaultCookieFactory : CookieFactory {
    private var _url: String = ""
    private var _domain: String = ""

    /**
     * Each cookie takes _url and _domain as they are when it is built, so a later setUrl leaves
     * cookies already made unchanged.
     */
    private fun newCookie(name: String, value: String): SimpleCookie {
        return SimpleCookie(
            name,
            value,
            _url,
            _domain
        )
    }
    override fun newCookies(vararg cookies: Pair<String, String>): Array<SimpleCookie> {
        return cookies.map { newCookie(it.first, it.second) }.toTypedArray()
    }

    override fun setUrl(url: String) {
        _url = url
        // A URL with no host part gives an empty domain.
        _domain = Uri.parse(url).host ?: ""
    }
}
