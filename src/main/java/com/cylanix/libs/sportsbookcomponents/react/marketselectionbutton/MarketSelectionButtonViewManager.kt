/*
 * Exposes MarketSelectionButtonView to React Native as MarketSelectionButton. Prop setters convert
 * JavaScript values and store them on the view. onAfterUpdateTransaction then applies them
 * together once per update batch. Native presses become bubbling onPress events that carry
 * marketId and selectionId, and they are sent through the last ThemedReactContext seen.
 */
package com.cylanix.libs.sportsbookcomponents.react.marketselectionbutton

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.libs.sportsbookcomponents.sharable.HandicapVariant
import com.cylanix.libs.sportsbookcomponents.sharable.Market
import com.cylanix.libs.sportsbookcomponents.sharable.OddsChangeState
import com.cylanix.libs.sportsbookcomponents.sharable.PriceUpdate

class MarketSelectionButtonViewManager: SimpleViewManager<MarketSelectionButtonView>() {

  /**
   * Each createViewInstance call overwrites this. It stays null until the first view is created,
   * and dispatchOnPressEvent sends nothing while it is null.
   */
  private var reactContext: ThemedReactContext? = null

  override fun getName(): String = "MarketSelectionButton"

  /**
   * Registers onPress as a bubbling event, so JavaScript receives it through the onPress prop.
   */
  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> = mapOf(
    "onPress" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onPress"))
  )

  @ReactProp(name="market")
  fun setMarket(view: MarketSelectionButtonView, map: ReadableMap) {
    view.setMarket(mapToMarket(map))
  }

  @ReactProp(name="isLocked")
  fun setIsLocked(view: MarketSelectionButtonView, isLocked: Boolean) {
    view.setIsLocked(isLocked)
  }

  @ReactProp(name="selected")
  fun setSelected(view: MarketSelectionButtonView, isHighlighted: Boolean) {
    view.setIsHighlighted(isHighlighted)
  }

  @ReactProp(name="useNativePricing")
  fun setUseNativePricing(view: MarketSelectionButtonView, useNativePricing: Boolean) {
    view.setUseNativePricing(useNativePricing)
  }

  /**
   * Null string values become empty strings, and handicapVariant defaults to CUSTOM. valueOf
   * throws IllegalArgumentException for a name not in HandicapVariant. A missing priceUpdate map
   * yields an empty price with NONE.
   */
  private fun mapToMarket(map: ReadableMap): Market = Market(
    marketId = map.getString("marketId") ?: "",
    selectionId = map.getString("selectionId") ?: "",
    handicap = map.getString("handicap") ?: "",
    handicapVariant = HandicapVariant.valueOf(map.getString("handicapVariant") ?: "CUSTOM"),
    subText = map.getString("subText") ?: "",
    priceUpdate = mapToPriceUpdate(map.getMap("priceUpdate") ?: Arguments.createMap())
  )

  private fun mapToPriceUpdate(map: ReadableMap): PriceUpdate = PriceUpdate(
    price = map.getString("price") ?: "",
    oddsChange = when(map.getString("oddsChange")) {
      "INCREASE" -> OddsChangeState.INCREASE
      "DECREASE" -> OddsChangeState.DECREASE
      else -> OddsChangeState.NONE
    }
  )

  override fun createViewInstance(reactContext: ThemedReactContext): MarketSelectionButtonView {
    this.reactContext = reactContext
    val view = MarketSelectionButtonView(reactContext)
    view.setNativePress{marketId, selectionId -> dispatchOnPressEvent(view, marketId, selectionId)}
    return view
  }

  private fun dispatchOnPressEvent(view: MarketSelectionButtonView, marketId: String, selectionId: String){
    reactContext?.let{
      val event = Arguments.createMap()
      event.putString("marketId", marketId)
      event.putString("selectionId", selectionId)
      it.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, "onPress", event)
    }
  }

  /**
   * Runs after all props of one update are set, so applyProps sees the full batch at once.
   */
  override fun onAfterUpdateTransaction(view: MarketSelectionButtonView) {
    super.onAfterUpdateTransaction(view)
    view.applyProps();
  }

}
