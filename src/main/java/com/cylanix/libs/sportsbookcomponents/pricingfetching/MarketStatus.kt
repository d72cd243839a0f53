/*
 * Lists market states; each value's string equals its constant's name.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

enum class MarketStatus(val value: String) {
    OPEN("OPEN"),
    CLOSED("CLOSED"),
    SUSPENDED("SUSPENDED");

    companion object
}
