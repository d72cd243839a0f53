/*
 * Maps an AppDomain to the product label the chat library uses.
 */
package com.cylanix.libs.salesforcelibrary.domain

import com.cylanix.coremodules.config.contract.AppDomain
import javax.inject.Inject

class GetProductNameUseCase @Inject constructor() : IGetProductNameUseCase {
    override fun invoke(appDomain: AppDomain): String {
        // Known domains get fixed labels; NewVentures title-cases the first character of its
        // product, so "arcade" becomes "Arcade" and an empty string stays empty.
        return when (appDomain) {
            is AppDomain.DFS -> "DFS"
            is AppDomain.Sportsbook -> "Sportsbook"
            is AppDomain.Casino -> "Casino"
            is AppDomain.Racing -> "Racing"
            is AppDomain.SkilledGames -> "SkilledGames"
            is AppDomain.NewVentures -> appDomain.product.replaceFirstChar { it.titlecase() }
            else -> "Unknown"
        }
    }
}
