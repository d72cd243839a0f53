/*
 * Registers the casino lobby view with React Native under the name `RNCasinoContainerView` and
 * hands each created view to `usecase` as its listener.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoLobbyViewModule.Companion.usecase

class RNCasinoLobbyViewManager : SimpleViewManager<RNCasinoLobbyView>() {
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        // The event name registered here must match the one the view dispatches through.
        return mapOf(registerCallbackFor("onDispatchToReact", "onDispatchToReact"))
    }

    override fun getName(): String {
        return "RNCasinoContainerView"
    }

    override fun createViewInstance(context: ThemedReactContext): RNCasinoLobbyView {
        return RNCasinoLobbyView(context).also {
            usecase.setViewListener(it)
        }
    }
}
