package com.cylanix.libs.sportsbookcomponents.shareable

import com.cylanix.libs.sportsbookcomponents.sharable.Market

/**
 * A Selection Button container class, that holds a market model.
 */
data class SelectionButton constructor(
    val market: Market,
    val isHighlighted: Boolean,
    val useNativePricing: Boolean,
    val hasPadlock: Boolean
) : SelectionButtonGridItem() {
    /**
     * Constant for this class, so checking type matches checking for SelectionButton.
     */
    override val type: GridItemType
        get() = GridItemType.Selection
}
