/*
 * Models product domains as a sealed hierarchy, each with a short name; only Sportsbook and Casino
 * carry a region, stored uppercased.
 */
package com.cylanix.android.awgeolocation.api

sealed class AppDomain {
    abstract val name: String

    class Sportsbook(region: String) : AppDomain() {
        override val name = "SB"
        val region = region.uppercase()
    }

    class Casino(region: String) : AppDomain() {
        override val name = "CASINO"
        val region = region.uppercase()
    }

    object SkilledGames : AppDomain() {
        override val name = "SG"
    }

    object Racing : AppDomain() {
        override val name = "RACING"
    }

    object DFS : AppDomain() {
        override val name = "DFS"
    }

    /**
     * Regionless domains fall back to "NJ"; for example Casino("pa") yields "PA" and Racing yields
     * "NJ".
     */
    fun getRegionOrNJ(): String = when (this) {
        is Sportsbook -> region
        is Casino -> region
        else -> "NJ"
    }
}
