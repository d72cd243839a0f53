/*
 * Creates cookies bound to the URL given to setUrl; newCookies turns each key/value pair into one
 * cookie.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.presentation

import com.cylanix.libs.casinogamewindowlauncher.game.data.SimpleCookie

interface CookieFactoryContract {
    fun newCookies(vararg cookies: Pair<String, String>): Array<SimpleCookie>
    fun setUrl(url: String)
}
