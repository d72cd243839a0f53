/*
 * Converts app-domain descriptions between React Native maps and the AppDomain subtypes, in both
 * directions. toAppDomain picks a subtype from the product string and reads region, brand and
 * theme as that subtype needs. toWritableMap writes the same keys back, so a map read in and
 * written out keeps its shape. Brand strings go through a private pair of converters that must
 * list the same names.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

/**
 * Product is always required, and region is required for sportsbook and casino. Brand is required
 * for casino, and theme for any other product; a missing required key throws NullPointerException.
 * For example, {product: "poker", theme: "dark"} becomes NewVentures("poker", null, "dark").
 */
internal fun ReadableMap.toAppDomain(): AppDomain {
    val product = getString("product")!!
    val region = getString("region")
    val brand = getString("brand")
    val theme = getString("theme")
    return when(product) {
        "sportsbook" -> {
            AppDomain.Sportsbook(region!!)
        }
        "dfs" -> {
            AppDomain.DFS(region)
        }
        "casino" -> {
            // A brand that is not one of the two known strings makes toCasinoBrand return null,
            // and the !! then throws.
            AppDomain.Casino(region!!, brand!!.toCasinoBrand()!!)
        }
        "skilledGames" -> {
            AppDomain.SkilledGames(region)
        }
        "racing" -> {
            AppDomain.Racing(region)
        }
        else -> {
            // Any product string not matched above lands here, including a misspelled known one,
            // so theme must be present.
            AppDomain.NewVentures(product, region, theme!!)
        }
    }
}

/**
 * The match is exact and case-sensitive.
 */
private fun String.toCasinoBrand(): CasinoBrand? {
    return when(this) {
        "CylaNix" -> CasinoBrand.CylaNix
        "MoheganSun" -> CasinoBrand.MoheganSun
        else -> {
            return null
        }
    }
}

private fun CasinoBrand.toReactString(): String {
    return when(this) {
        CasinoBrand.CylaNix -> "CylaNix"
        CasinoBrand.MoheganSun -> "MoheganSun"
    }
}

/**
 * An optional region that is null is left out rather than written. NewVentures writes its stored
 * product string, so it reads back into the same subtype.
 */
internal fun AppDomain.toWritableMap(argumentsWrapper: IArgumentsWrapper): WritableMap {
    val writableMap = argumentsWrapper.createMap()

    writableMap.apply {
        when (this@toWritableMap) {
            is AppDomain.Casino -> {
                putString("product", "casino")
                putString("region", region)
                putString("brand", brand.toReactString())
            }

            is AppDomain.DFS -> {
                putString("product", "dfs")
                region?.let { putString("region", region) }
            }

            is AppDomain.NewVentures -> {
                putString("product", product)
                region?.let { putString("region", region) }
                putString("theme", theme)
            }

            is AppDomain.Sportsbook -> {
                putString("product", "sportsbook")
                putString("region", region)
            }

            is AppDomain.Racing -> {
                putString("product", "racing")
                region?.let { putString("region", region) }
            }

            is AppDomain.SkilledGames -> {
                putString("product", "skilledGames")
                region?.let { putString("region", region) }
            }
        }
    }
    return writableMap
}
