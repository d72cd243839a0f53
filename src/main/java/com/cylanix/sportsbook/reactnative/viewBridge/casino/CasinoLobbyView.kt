/*
 * Lobby view contract taking an init payload, auth cookies with a URL and login flag, wallet
 * balances as a string, region, an IP address per game URL and quick-launch settings.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

interface CasinoLobbyView {

    fun setInitPayload(initPayload: Map<String, Any?>)

    fun updateAuthDetails(authCookies: Array<SimpleCookie>, url: String, isNewLoggedIn: Boolean)

    fun setWalletBalances(walletBalances: String)

    fun refreshRecentlyPlayed()

    fun setCookies(cookies: Array<SimpleCookie>)

    fun loadWebView(url: String)

    fun setRegion(region: String)

    fun sendToRN(action: Map<String, Any?>)

    fun setIpAddress(gameUrl: String, ipAddress: String)

    fun sendGameClosedEvent()

    fun setQuickLaunch(isQuickLaunch: Boolean, envUrl: String)
}
