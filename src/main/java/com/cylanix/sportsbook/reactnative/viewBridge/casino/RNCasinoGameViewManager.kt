/*
 * Exposes RNCasinoGameView to React Native, declares its onDispatchToReact bubbling event, and
 * hands each new instance to the module's use case.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class RNCasinoGameViewManager : SimpleViewManager<RNCasinoGameView>() {

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(registerCallbackFor("onDispatchToReact", "onDispatchToReact"))
    }

    override fun getName() = "RNCasinoGameView"

    override fun createViewInstance(context: ThemedReactContext): RNCasinoGameView {
        return RNCasinoGameView(context).also {
            // Each creation replaces the view the use case calls into, so native calls go to the
            // latest instance.
            RNCasinoGameViewModule.usecase.setView(it)
        }
    }
}
