package com.cylanix.libs.sportsbookcomponents.runnerlist

/**
 * A line of text about the market under the runners; onPress runs when it is tapped.
 */
data class MarketBlurb(
    val text: String,
    val onPress: (() -> Unit)?,
)
