/*
 * Wraps a MarketSelectionGridViewModel in RNLayoutSafeWrapper and forwards each setter and the
 * press callback to it through nativeView. Nullable flags from the bridge become plain booleans,
 * and null counts as false.
 */
package com.cylanix.libs.sportsbookcomponents.react.marketselectiongrid

import android.content.Context
import com.cylanix.libs.sportsbookcomponents.marketselectiongrid.MarketSelectionGridViewModel
import com.cylanix.libs.sportsbookcomponents.react.core.RNLayoutSafeWrapper
import com.cylanix.libs.sportsbookcomponents.shareable.SelectionButton

class MarketSelectionGridView(context: Context): RNLayoutSafeWrapper<MarketSelectionGridViewModel>(
    context,
    MarketSelectionGridViewModel(context)
) {

    /**
     * The manager calls this after each batch of prop updates, so it always follows the setters
     * below for that update.
     */
    fun beginView() {
        nativeView.initAdapters()
    }

    fun setOddsButtonList(data: List<List<SelectionButton>>) {
        nativeView.setOddsButtonList(data)
    }

    fun setIsOverUnderHandicapMarket(isOverUnder: Boolean?) {
        nativeView.setIsOverUnderHandicapMarket(isOverUnder == true)
    }

    fun setHeaderLabels(labels: List<String>) {
        nativeView.setHeaderLabels(labels)
    }

    fun setExcludeOddsChangeIndicator(exclude: Boolean?) {
        nativeView.setExcludeOddsChangeIndicator(exclude == true)
    }

    fun setUseFullWidth(fullWidth: Boolean?) {
        nativeView.useFullWidth = fullWidth == true
    }

    fun setOnOddsButtonPress(pressEvent: (marketId: String, selectionId: String) -> Unit) {
        nativeView.setOnOddsButtonPress(pressEvent)
    }
}
