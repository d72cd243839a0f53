/*
 * Holds one selection's price, odds change and market id as strings.
 */
package com.cylanix.sportsbook.reactnative.selectioncomponent

data class PriceUpdate(val price: String, val oddsChange: String, val marketId: String)
