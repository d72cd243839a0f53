/*
 * Maps each app domain to a tag string and asks ThemeProvider for the matching theme. Casino picks
 * its tag by brand, and NewVentures uses its own theme value as the tag.
 */
package com.cylanix.core.libs.modalpresenter.utils

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.formation.views.theme.ThemeProvider

/**
 * The when lists every domain and brand, so a new subtype or brand needs a tag here.
 */
private val AppDomain.themeTag: String
    get() =
        when (this) {
            is AppDomain.Casino ->
                when (brand) {
                    CasinoBrand.CylaNix -> "casino"
                    CasinoBrand.MoheganSun -> "moheganSun"
                }
            is AppDomain.DFS -> "fantasy"
            is AppDomain.NewVentures -> theme
            is AppDomain.Racing -> "racing"
            is AppDomain.SkilledGames -> "faceoff"
            is AppDomain.Sportsbook -> "sportsbook"
        }

fun AppDomain.toTheme() = ThemeProvider.themeForTag(themeTag)
