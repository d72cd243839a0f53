/*
 * Exposes a library-built casino game web view to React Native as "CasinoGameView" and relays its
 * callbacks to JavaScript and to the lobby. createViewInstance builds the view, attaches a
 * listener that sends actions as "onDispatchToReact" events tagged with the view id, and hands the
 * view to the use case shared through RNUMCasinoGameViewModule. addEventEmitters then stores that
 * listener in a map under the view id, and onDropViewInstance removes it. Exit and recently-played
 * refresh callbacks go to the lobby module's use case.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino.launcher

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.libs.casinogamewindowlauncher.CasinoGameWindowLauncher
import com.cylanix.libs.casinogamewindowlauncher.game.CasinoGameViewListener
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.webview.CasinoGameView
import com.cylanix.libs.casinogamewindowlauncher.utils.BuildConfigData
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoLobbyViewModule
import com.cylanix.sportsbook.reactnative.viewBridge.casino.registerCallbackFor
import com.cylanix.sportsbook.reactnative.viewBridge.casino.toWritableMap

class RNUMCasinoGameViewManager : SimpleViewManager<CasinoGameView>() {

    /**
     * Listeners keyed by view id, held until the view is dropped.
     */
    private val activeListeners = mutableMapOf<Int, CasinoGameViewListener>()

    override fun getName() = "CasinoGameView"

    override fun createViewInstance(context: ThemedReactContext): CasinoGameView {
        val gameView = CasinoGameWindowLauncher.instance.createCasinoGameView(
            context,
            BuildConfigData(
                "2.134.2",
                "SelfDist",
                251208231,
                false,
                "CylaNixSportsbookAndroid",
                "com.cylanix.sportsbook",
            ),
        )

        val listener = object : CasinoGameViewListener {
            // gameView.id is read each time an event fires, not when the listener is built, so
            // each event carries the id the view has at that moment.
            override fun onDispatchToReact(action: Map<String, Any>) =
                dispatchToReact(context, gameView.id, action)

            // Order: JavaScript learns of the exit first, then the lobby loads the redirect if
            // there is one, then the lobby is told the game closed; both null and "" skip loadUrl.
            override fun onExit(redirectUrl: String?) {
                dispatchToReact(context, gameView.id, mapOf("type" to "casino-game/bridge/to-react/onExit"))
                if (!redirectUrl.isNullOrEmpty()) {
                    RNCasinoLobbyViewModule.usecase.loadUrl(redirectUrl)
                }
                RNCasinoLobbyViewModule.usecase.onCasinoGameExit()
            }

            override fun onRecentlyPlayedRefreshRequested() {
                RNCasinoLobbyViewModule.usecase.onRecentlyPlayedRefreshRequested()
            }
        }
        gameView.listener = listener

        // usecase is a single companion-object value, so every view this manager creates is passed
        // to the same object.
        RNUMCasinoGameViewModule.usecase.setView(gameView)

        return gameView
    }


    // The view id is assigned before this runs. The map keeps the listener reachable until
    // onDropViewInstance removes it under the same id.
    override fun addEventEmitters(reactContext: ThemedReactContext, view: CasinoGameView) {
        super.addEventEmitters(reactContext, view)
        view.listener?.let { activeListeners[view.id] = it }
    }

    override fun onDropViewInstance(view: CasinoGameView) {
        super.onDropViewInstance(view)
        activeListeners.remove(view.id)
    }

    /**
     * The map is converted with toWritableMap and sent through RCTEventEmitter with the view id,
     * so only the JavaScript component backing that view receives it.
     */
    private fun dispatchToReact(
        context: ThemedReactContext,
        viewId: Int,
        data: Map<String, Any>,
    ) {
        context.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(viewId, "onDispatchToReact", data.toWritableMap())
    }

    /**
     * The event name registered here must match the one dispatchToReact sends, or JavaScript props
     * will not receive the events.
     */
    override fun getExportedCustomBubblingEventTypeConstants() =
        mapOf(registerCallbackFor("onDispatchToReact", "onDispatchToReact"))
}
