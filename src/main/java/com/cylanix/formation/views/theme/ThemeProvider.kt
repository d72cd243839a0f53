/*
 * Resolves a string tag to an Android style resource id through a fixed lookup table, logging a
 * warning and returning the base theme when the tag has no entry.
 */
package com.cylanix.formation.views.theme

import android.util.Log
import com.cylanix.formation.views.R
import kotlin.jvm.JvmStatic

object ThemeProvider {
    /**
     * Keys are matched exactly and case-sensitively; "cylanix" resolves to the same style as the
     * fallback.
     */
    private val themes = mapOf(
        "sportsbook" to R.style.Theme_Sports,
        "casino" to R.style.Theme_Casino,
        "moheganSun" to R.style.Theme_MoheganSun,
        "racing" to R.style.Theme_Racing,
        "fantasy" to R.style.Theme_Fantasy,
        "faceoff" to R.style.Theme_Faceoff,
        "picks" to R.style.Theme_Picks,
        "poker" to R.style.Theme_Poker,
        "lottery" to R.style.Theme_Lottery,
        "cylanix" to R.style.Theme_Base,
        "markets" to R.style.Theme_Markets
    )

    private const val TAG = "Views ThemeProvider"
    private val defaultStyle = R.style.Theme_Base

    @JvmStatic
    fun themeForTag(tag: String): Int {
        // A map miss gives null, which is the only path to the warning; for example "Sportsbook"
        // with a capital letter misses and gets the base style.
        val theme = themes[tag]
        if (theme != null) {
            return theme
        } else {
            Log.w(TAG, "Unknown theme tag \"$tag\"\u2014falling back to default.")
        }
        return defaultStyle
    }
}
