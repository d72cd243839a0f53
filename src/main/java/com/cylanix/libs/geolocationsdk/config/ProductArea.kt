/*
 * Maps each product area to a string code and looks up the enum value from a code.
 */
package com.cylanix.libs.geolocationsdk.config

enum class ProductArea(val code: String) {
    Sportsbook("SB"),
    Casino("CASINO"),
    DFS("DFS"),
    Racing("RACING"),
    SkilledGames("SG"),
    Picks("PICKS"),
    Lottery("LOTTERY"),
    Poker("POKER"),
    Delta("DELTA"),
    Zeta("ZETA"),
    Omicron("OMICRON"),
    Futures("FUTURES"),
    Unknown("UNKNOWN");

    companion object {
        /**
         * returns the product area for the given code
         */
        fun fromCode(productCode: String): ProductArea {
            // The match is exact and case-sensitive, so an unmatched code such as "sb" throws
            // NoSuchElementException.
            return values().first { productCode == it.code }
        }
    }

}
