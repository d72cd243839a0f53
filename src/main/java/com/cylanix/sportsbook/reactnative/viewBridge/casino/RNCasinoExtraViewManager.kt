/*
 * Lets React Native create RNCasinoExtraView instances by name and declares the view's
 * onDispatchToReact bubbling event.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class RNCasinoExtraViewManager : SimpleViewManager<RNCasinoExtraView>() {

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            registerCallbackFor("onDispatchToReact", "onDispatchToReact")
        )
    }

    override fun getName(): String {
        return "RNCasinoExtraView"
    }

    override fun createViewInstance(context: ThemedReactContext): RNCasinoExtraView {
        val view = RNCasinoExtraView(context)
        // The use case lives in the module's companion object, so every view created here goes to
        // the same shared instance.
        RNCasinoExtraViewModule.usecase.setViewExtra(view)
        return view
    }
}
