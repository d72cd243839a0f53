/*
 * Turns name/value pairs into cookies; setUrl is called first to scope them.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

interface CookieFactory {
    fun newCookies(vararg cookies: Pair<String, String>): Array<SimpleCookie>
    fun setUrl(url: String)
}
