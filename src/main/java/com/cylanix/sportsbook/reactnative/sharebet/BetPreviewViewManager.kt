/*
 * Registers BetPreviewContainerView with React Native under that same name, passes the
 * betPreviewData and themeMode props straight to the view, and declares onBetPreviewSizeChange as
 * a bubbling event.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class BetPreviewViewManager : SimpleViewManager<BetPreviewContainerView>() {
    companion object {
        const val REACT_CLASS = "BetPreviewContainerView"
    }

    override fun getName(): String = REACT_CLASS

    /**
     * Maps the event name onBetPreviewSizeChange to an identical bubbled handler name, so a
     * JavaScript onBetPreviewSizeChange prop receives events sent under that name.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return mutableMapOf(
            "onBetPreviewSizeChange" to mutableMapOf(
                "phasedRegistrationNames" to mutableMapOf(
                    "bubbled" to "onBetPreviewSizeChange"
                )
            )
        )
    }

    /**
     * React Native calls this when the prop changes, passing null when it is unset, and the view
     * gets the raw JSON string.
     */
    @ReactProp(name = "betPreviewData")
    fun setBetPreviewData(
        view: BetPreviewContainerView,
        betPreviewData: String?,
    ) {
        view.setBetPreviewData(betPreviewData)
    }

    @ReactProp(name = "themeMode")
    fun setThemeMode(
        view: BetPreviewContainerView,
        themeMode: String?,
    ) {
        view.setThemeMode(themeMode)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): BetPreviewContainerView {
        return BetPreviewContainerView(reactContext)
    }
}
