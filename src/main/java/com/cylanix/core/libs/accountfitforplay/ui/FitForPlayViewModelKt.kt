/*
 * Maps an optional app domain to a theme brand by first turning it into a string tag and then
 * looking that tag up through ComposeThemeProvider.
 */
@file:JvmName("FitForPlayViewModelKt")

package com.cylanix.core.libs.accountfitforplay.ui

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.formation.compose.ComposeThemeProvider
import com.cylanix.formation.compose.theme.Brand

internal fun AppDomain?.toBrand(): Brand {
    return ComposeThemeProvider.brandForTag(getBrandTag(this))
}

private fun getBrandTag(appDomain: AppDomain?): String {
    return when (appDomain) {
        // A null domain falls back to the default tag, while NewVentures passes its own theme
        // string through unchanged.
        null -> "default"
        is AppDomain.Casino -> when (appDomain.brand) {
            CasinoBrand.CylaNix -> "casino"
            CasinoBrand.MoheganSun -> "moheganSun"
        }
        is AppDomain.DFS -> "fantasy"
        is AppDomain.NewVentures -> appDomain.theme
        is AppDomain.Racing -> "racing"
        is AppDomain.SkilledGames -> "faceoff"
        is AppDomain.Sportsbook -> "sportsbook"
    }
}
