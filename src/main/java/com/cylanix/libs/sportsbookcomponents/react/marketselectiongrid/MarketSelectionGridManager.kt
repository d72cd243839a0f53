/*
 * Bridges a React Native component named MarketSelectionGrid to MarketSelectionGridView. Prop
 * setters turn JS arrays and maps into Market, PriceUpdate and SelectionButton values and hand
 * them to the view, and after each batch of props the manager calls beginView on the view. Presses
 * travel the other way: createViewInstance registers a callback that the dispatcher turns into an
 * onOddsButtonPress event carrying marketId and selectionId. The dispatcher needs the context that
 * is kept when a view is created.
 */
package com.cylanix.libs.sportsbookcomponents.react.marketselectiongrid

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.libs.sportsbookcomponents.sharable.HandicapVariant
import com.cylanix.libs.sportsbookcomponents.sharable.Market
import com.cylanix.libs.sportsbookcomponents.sharable.OddsChangeState
import com.cylanix.libs.sportsbookcomponents.sharable.PriceUpdate
import com.cylanix.libs.sportsbookcomponents.shareable.SelectionButton

open class MarketSelectionGridManager : SimpleViewManager<MarketSelectionGridView>() {
    /**
     * Set by createViewInstance and shared by every view this manager creates; while it is null,
     * presses are dropped without an event.
     */
    private var reactContext: ThemedReactContext?=null

    override fun getName(): String {
        return "MarketSelectionGrid"
    }

    /**
     * Missing string fields become empty strings, and a missing priceUpdate map becomes an empty
     * one, giving an empty price and NONE. handicapVariant defaults to CUSTOM when absent, but any
     * other text must match an enum name exactly or valueOf throws.
     */
    private fun mapToMarket(map: ReadableMap): Market {
        val marketId = map.getString("marketId") ?: ""
        val selectionId = map.getString("selectionId") ?: ""
        val handicap = map.getString("handicap") ?: ""
        val handicapVariant = HandicapVariant.valueOf(map.getString("handicapVariant") ?: "CUSTOM")
        val subText = map.getString("subText") ?: ""
        val priceUpdateMap = map.getMap("priceUpdate") ?: Arguments.createMap()

        return Market(
            selectionId = selectionId,
            marketId = marketId,
            subText = subText,
            handicap = handicap,
            priceUpdate = mapToPriceUpdate(priceUpdateMap),
            handicapVariant = handicapVariant
        )
    }

    private fun mapToPriceUpdate(map: ReadableMap): PriceUpdate {
        val price = map.getString("price") ?: ""
        // The match is case-sensitive: "INCREASE" and "DECREASE" map directly, while null,
        // "increase" or any other text gives NONE.
        val oddsChange = when(map.getString("oddsChange")) {
            "INCREASE" -> OddsChangeState.INCREASE
            "DECREASE" -> OddsChangeState.DECREASE
            else -> OddsChangeState.NONE
        }

        return PriceUpdate(
            price = price,
            oddsChange = oddsChange
        )
    }

    /**
     * JS flags are renamed here, so selected becomes isHighlighted and isLocked becomes
     * hasPadlock; each flag is false when its key is absent.
     */
    private fun mapToSelectionButton(map: ReadableMap): SelectionButton {
        val marketMap = map.getMap("market") ?: Arguments.createMap()
        val selected = if (map.hasKey("selected")) {
            map.getBoolean("selected")
        } else {
            false
        }
        val isLocked = if (map.hasKey("isLocked")) {
            map.getBoolean("isLocked")
        } else {
            false
        }
        val useNativePricing = if (map.hasKey("useNativePricing")) {
            map.getBoolean("useNativePricing")
        } else {
            false;
        }

        return SelectionButton(
            market = mapToMarket(marketMap),
            isHighlighted = selected,
            hasPadlock = isLocked,
            useNativePricing = useNativePricing,
        )
    }

    @ReactProp(name = "oddsButtonList")
    fun setOddsButtonList(view: MarketSelectionGridView, value: ReadableArray) {
        // Reads a two-level array, with outer entries as rows and inner entries as buttons, and
        // keeps that shape: [[a, b], [c]] yields one row of two buttons and one row of one.
        val oddsButtonsList = (0 until value.size()).map { index ->
            val items = value.getArray(index)!!

            (0 until items.size()).map { subIndex ->
                val item = items.getMap(subIndex)!!
                mapToSelectionButton(item)
            }
        }

        view.setOddsButtonList(oddsButtonsList)
    }

    @ReactProp(name = "isOverUnderHandicapMarket")
    fun setIsOverUnderHandicapMarket(view: MarketSelectionGridView, value: Boolean?) {
        view.setIsOverUnderHandicapMarket(value)
    }

    @ReactProp(name = "headerLabels")
    fun setHeaderLabels(view: MarketSelectionGridView, value: ReadableArray?) {
        // A null prop still calls the view, with an empty list.
        val headerLabels = mutableListOf<String>()

        value?.let {
            (0 until value.size()).map { index ->
                headerLabels.add(value.getString(index)!!)
            }
        }

        view.setHeaderLabels(headerLabels)
    }

    @ReactProp(name = "excludeOddsChangeIndicator")
    fun setExcludeOddsChangeIndicator(view: MarketSelectionGridView, value: Boolean?) {
        view.setExcludeOddsChangeIndicator(value)
    }

    @ReactProp(name = "useFullWidth")
    fun setUseFullWidth(view: MarketSelectionGridView, value: Boolean?) {
        view.setUseFullWidth(value)
    }

    /**
     * The event targets the React tag in view.id, so only JS handlers on that component instance
     * receive it.
     */
    private fun dispatchOnOddsButtonPressEvent(view: MarketSelectionGridView, marketId: String, selectionId: String) {
        val context = reactContext ?: return
        val event = Arguments.createMap()

        event.putString("marketId", marketId)
        event.putString("selectionId", selectionId)

        context.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            view.id,
            "onOddsButtonPress",
            event
        )
    }

    /**
     * Registers onOddsButtonPress as a bubbling event under the same JS prop name; the dispatcher
     * emits this name, so without this entry the JS side has no registration for it.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String,Any> {
        return mapOf(
            "onOddsButtonPress" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onOddsButtonPress",
                ),
            ),
        )
    }

    override fun createViewInstance(reactContext: ThemedReactContext): MarketSelectionGridView {
        this.reactContext = reactContext
        val view = MarketSelectionGridView(reactContext)

        // The callback captures this view so that the event is addressed to the instance that was
        // pressed.
        view.setOnOddsButtonPress { marketId, selectionId ->
            dispatchOnOddsButtonPressEvent(view, marketId, selectionId)
        }

        return view
    }

    /**
     * Runs after React Native has applied a batch of prop setters, so beginView is called once per
     * update, after every setter in that batch has passed its value to the view.
     */
    override fun onAfterUpdateTransaction(view: MarketSelectionGridView) {
        super.onAfterUpdateTransaction(view)

        view.beginView()
    }
}
