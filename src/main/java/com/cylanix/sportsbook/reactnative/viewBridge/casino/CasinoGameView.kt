/*
 * Native game screen that CasinoGameUseCase drives through viewQueue: lifecycle calls, cookies,
 * launch, VelveTec notices and outgoing actions.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

interface CasinoGameView {
    fun setCookies(cookies: Array<SimpleCookie>)
    fun onResume()
    fun onPause()
    fun onExit()
    fun sendToRN(action: Map<String, Any?>)
    fun sendVelveTecInvalidation(result: VelveTecResult)
    fun setQuickLaunch(envUrl: String)
    fun onGameLaunch(uri: String)
    fun onHideVelveTecModal()
    fun onVelveTecTokenUpdated()
}
