/*
 * Flattens each AppDomain variant into a string map of product and region, adding brand for Casino
 * and theme for NewVentures; only SkilledGames turns a null region into an empty string, and a new
 * variant needs its own branch.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.config.contract.AppDomain

internal fun AppDomain.toMap(): Map<String, String?> =
    when (this) {
        is AppDomain.Sportsbook -> mapOf("product" to "sportsbook", "region" to region)
        is AppDomain.Casino -> mapOf(
            "product" to "casino",
            "region" to region,
            "brand" to brand.name
        )

        is AppDomain.DFS -> mapOf("product" to "dfs", "region" to region)
        is AppDomain.NewVentures -> mapOf(
            "product" to this.product,
            "region" to region,
            "theme" to this.theme
        )

        is AppDomain.Racing -> mapOf("product" to "racing", "region" to region)
        is AppDomain.SkilledGames -> mapOf("product" to "skilledGames", "region" to (region ?: ""))
    }
