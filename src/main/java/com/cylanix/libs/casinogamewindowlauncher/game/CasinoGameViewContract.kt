/*
 * Declares the commands a casino game view accepts: exit, launch a URI, pause, resume, modal and
 * token updates, quick launch and cookies.
 */
package com.cylanix.libs.casinogamewindowlauncher.game

import com.cylanix.libs.casinogamewindowlauncher.game.data.SimpleCookie

interface CasinoGameViewContract {
    fun exitGame()
    fun onGameLaunch(uri: String)
    fun onHideVelveTecModal()
    fun onPause()
    fun onResume()
    fun onVelveTecTokenUpdated()
    fun setQuickLaunch(envUrl: String)
    fun setCookies(cookies: Array<SimpleCookie>)
}
