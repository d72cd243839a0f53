/*
 * Callbacks for exit with an optional redirect, refresh requests and action maps.
 */
package com.cylanix.libs.casinogamewindowlauncher.game

interface CasinoGameViewListener {
    fun onExit(redirectUrl: String?)
    fun onRecentlyPlayedRefreshRequested()
    fun onDispatchToReact(action: Map<String, Any>)
}
