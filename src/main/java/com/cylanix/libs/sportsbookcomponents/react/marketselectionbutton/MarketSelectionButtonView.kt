/*
 * Buffers props for a SelectionComponentViewModel view and pushes them to it in one batch. The
 * setters only store values. applyProps forwards the lock state, the pricing flag and the market
 * on every call, and forwards highlighting only when it changed. It then asks the native view to
 * refresh its state and visibility. Press callbacks go straight to the native view.
 */
package com.cylanix.libs.sportsbookcomponents.react.marketselectionbutton

import android.annotation.SuppressLint
import android.content.Context

import com.cylanix.libs.sportsbookcomponents.marketselectionbutton.SelectionComponentViewModel
import com.cylanix.libs.sportsbookcomponents.react.core.RNLayoutSafeWrapper
import com.cylanix.libs.sportsbookcomponents.sharable.Market

@SuppressLint("ViewConstructor")
class MarketSelectionButtonView(context: Context
) : RNLayoutSafeWrapper<SelectionComponentViewModel>(context, SelectionComponentViewModel(context)) {
  private var selected: Boolean? = false

  private var padlock: Boolean? = false

  private var market: Market? = null

  private var useNativePricing: Boolean? = false

  //Last value passed on to the native view, so repeated equal values are skipped
  private var prevSelected: Boolean? = false

  fun setIsHighlighted(highlight: Boolean) {
    this.selected = highlight
  }

  fun setIsLocked(locked: Boolean) {
    padlock = locked
  }

  fun setMarket(market: Market?) {
    this.market = market
  }

  fun setUseNativePricing(useNativePricing: Boolean) {
    this.useNativePricing = useNativePricing
  }

  fun setNativePress(pressEvent: ((marketId: String, selectionId: String) -> Unit)) {
    nativeView.onNativePress = pressEvent;
  }

  fun applyProps() {
    nativeView.setUseNativePricing(useNativePricing ?: false)
    nativeView.setHasPadlock(padlock ?: false)
    nativeView.setMarket(market)
    // Both fields start at false, so a first selected value of false is never forwarded to the
    // native view.
    if(prevSelected != selected) {
      prevSelected = this@MarketSelectionButtonView.selected
      nativeView.setIsHighlighted(selected ?: false)
    }
    nativeView.updateButtonStateAndViewsVisibility()
  }

}
