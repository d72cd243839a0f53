/*
 * Builds SimpleCookie arrays from key/value pairs, stamping each with the URL and host last passed
 * to setUrl. Before setUrl runs, every cookie gets an empty URL and domain.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.domain

import android.net.Uri
import com.cylanix.libs.casinogamewindowlauncher.game.data.SimpleCookie
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.CookieFactoryContract

internal class DefaultCookieFactory : CookieFactoryContract {

    private var _url = ""
    private var _domain = ""

    override fun newCookies(vararg cookies: Pair<String, String>): Array<SimpleCookie> =
        cookies.map { newCookie(it.first, it.second) }.toTypedArray()

    override fun setUrl(url: String) {
        this._url = url
        // A URL without a host stores an empty domain instead of null.
        this._domain = Uri.parse(url).host.orEmpty()
    }

    private fun newCookie(key: String, value: String): SimpleCookie =
        SimpleCookie(
            key = key,
            value = value,
            domain = _domain,
            url = _url
        )
}
