/*
 * Maps string theme tags to Brand values and falls back to Brand.Base, with a logged warning, for
 * tags missing from the table.
 */
package com.cylanix.formation.compose

import android.util.Log

import com.cylanix.formation.compose.theme.Brand

object ComposeThemeProvider {

    /**
     * Keys match exactly and case-sensitively: "Casino" misses and takes the fallback.
     */
    private val map: Map<String, Brand> = mapOf(
            "sportsbook"  to Brand.Sports,
            "casino"      to Brand.Casino,
            "moheganSun"  to Brand.MoheganSun,
            "racing"      to Brand.Racing,
            "fantasy"     to Brand.Fantasy,
            "faceoff"     to Brand.Faceoff,
            "picks"       to Brand.Picks,
            "poker"       to Brand.Poker,
            "lottery"     to Brand.Lottery,
    )

    private val defaultBrand: Brand = Brand.Base

    /**
     * An unknown tag such as "golf" logs a warning on every call and returns defaultBrand.
     */
    fun brandForTag(tag: String): Brand = map[tag] ?: run {
        Log.w("ComposeThemeProvider", "Unknown theme tag \"$tag\"—falling back to default.")
        defaultBrand
    }
}
