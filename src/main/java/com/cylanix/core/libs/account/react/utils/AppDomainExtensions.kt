/*
 * Turns a bridge map into an AppDomain, returning null when required fields are absent and
 * throwing when a casino brand is missing or unknown.
 */
package com.cylanix.core.libs.account.react.utils

import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

internal fun ReadableMap.toAppDomain(): AppDomain? {
    val appDomainMap = this.toHashMap()
    // A missing or non-string product returns null before anything else is checked.
    val product = appDomainMap["product"] as? String ?: return null

    val region = appDomainMap["region"] as? String
    val theme = appDomainMap["theme"] as? String
    // Casino and sportsbook need a non-blank region; racing, skilledGames and dfs accept a null
    // region; any other product becomes a new venture that needs a non-blank theme.
    return when (product) {
        "casino" -> {
            if (region.isNullOrBlank()) return null
            // Brand names match exactly, so a lowercase "cylanix" throws.
            AppDomain.Casino(
                region,
                when (val brand =
                    appDomainMap["brand"] as? String
                        ?: throw Exception("Missing expected property brand in AppDomain")) {
                    "CylaNix" -> CasinoBrand.CylaNix
                    "MoheganSun" -> CasinoBrand.MoheganSun
                    else -> throw Exception("Unknown brand $brand when trying to initialise a CasinoBrand")
                }
            )
        }
        "sportsbook" -> {
            if (region.isNullOrBlank()) return null
            AppDomain.Sportsbook(region)
        }
        "racing" -> AppDomain.Racing(region)
        "skilledGames" -> AppDomain.SkilledGames(region)
        "dfs" -> AppDomain.DFS(region)
        else -> {
            if (theme.isNullOrBlank()) return null
            AppDomain.NewVentures(product, region, theme)
        }
    }
}
