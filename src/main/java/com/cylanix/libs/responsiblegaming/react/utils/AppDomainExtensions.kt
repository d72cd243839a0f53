/*
 * Converts a map sent from JavaScript into an AppDomain by reading the string keys product,
 * region, theme and brand.
 */
package com.cylanix.libs.responsiblegaming.react.utils

import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

fun ReadableMap.toAppDomain(): AppDomain? {
    val map = toHashMap()
    // A product or region that is missing or not a string gives null rather than an error.
    val product = map["product"] as? String ?: return null
    val region = map["region"] as? String ?: return null
    val theme = map["theme"] as? String

    // Known product names map to fixed domain types. Any other product becomes NewVentures only
    // when theme is non-blank; otherwise the result is null. For example, product "poker" with
    // theme "" gives null.
    return when (product) {
        "casino" -> {
            // Casino is the only product that needs a brand, and it throws rather than returning
            // null.
            val brandString = map["brand"] as? String ?: throw Exception("Missing expected property brand in AppDomain")
            val casinoBrand = when (brandString) {
                "CylaNix" -> CasinoBrand.CylaNix
                "MoheganSun" -> CasinoBrand.MoheganSun
                else -> throw Exception("Unknown brand $brandString when trying to initialise a CasinoBrand")
            }

            AppDomain.Casino(region, casinoBrand)
        }
        "racing" -> AppDomain.Racing(region)
        "skilledGames" -> AppDomain.SkilledGames(region)
        "dfs" -> AppDomain.DFS(region)
        "sportsbook" -> AppDomain.Sportsbook(region)
        else -> {
            theme?.takeIf { it.isNotBlank() }?.let {
                AppDomain.NewVentures(product, region, it)
            }
        }
    }
}
