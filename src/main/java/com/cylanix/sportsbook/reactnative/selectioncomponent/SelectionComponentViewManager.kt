/*
 * Registers SelectionComponentView with React Native under the name "SelectionComponentView" and
 * passes each JavaScript prop to the view's matching setter. Null values are replaced with
 * defaults first, so the view's setters always receive non-null values.
 */
package com.cylanix.sportsbook.reactnative.selectioncomponent

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class SelectionComponentViewManager : SimpleViewManager<SelectionComponentView>() {

    override fun getName(): String {
        return "SelectionComponentView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): SelectionComponentView {
        return SelectionComponentView(reactContext)
    }

    @ReactProp(name = "priceUpdate")
    fun setPriceUpdate(view: SelectionComponentView, priceUpdate: ReadableMap?) {
        // A null map is ignored, so the view keeps its current price and any animation that is
        // running.
        if (priceUpdate == null) return

        val update = mapToPriceUpdate(priceUpdate)
        view.setPriceUpdate(update)
    }

    @ReactProp(name = "marketId")
    fun setMarketId(view: SelectionComponentView, marketId: String?) {
        // A null id becomes "", which setMarketId compares like any other id.
        view.setMarketId(marketId ?: "")
    }

    @ReactProp(name = "handicap")
    fun setHandicap(view: SelectionComponentView, handicap: String?) {
        view.setHandicap(handicap ?: "")
    }

    @ReactProp(name = "isHighlighted")
    fun setIsHighlighted(view: SelectionComponentView, isHighlighted: Boolean) {
        view.setIsHighlighted(isHighlighted)
    }

    @ReactProp(name = "currentTheme")
    fun setCurrentTheme(view: SelectionComponentView, currentTheme: String?) {
        // Falls back to "LIGHT", the same as the view's initial theme.
        view.setCurrentTheme(currentTheme ?: "LIGHT")
    }

    /**
     * A null price becomes "", and a null oddsChange becomes "NONE", which setPriceUpdate never
     * animates; the map's marketId is passed as the third argument.
     */
    private fun mapToPriceUpdate(map: ReadableMap): PriceUpdate {
        return PriceUpdate(
            map.getString("price") ?: "",
            map.getString("oddsChange") ?: "NONE",
            map.getString("marketId") ?: "",
        )
    }
}
