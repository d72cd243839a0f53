/*
 * Models which product line an app belongs to as a closed set of variants, each carrying a region.
 */
package com.cylanix.coremodules.config.contract

sealed class AppDomain {
    data class Sportsbook(val region: String): AppDomain()
    data class Casino(val region: String, val brand: CasinoBrand): AppDomain()
    /**
     * Region is optional here, unlike Sportsbook and Casino, which require one.
     */
    data class SkilledGames(val region: String?): AppDomain()
    data class Racing(val region: String?): AppDomain()

    data class DFS(val region: String?): AppDomain()
    data class NewVentures(val product: String, val region: String?, val theme: String): AppDomain()
}
