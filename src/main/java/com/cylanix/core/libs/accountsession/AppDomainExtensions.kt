/*
 * Maps each app domain to its session key string; the new-ventures domain builds its key from its
 * own product value instead of a fixed name.
 */
package com.cylanix.core.libs.accountsession

import com.cylanix.coremodules.config.contract.AppDomain

val AppDomain.productKey: String
    get() = when (this) {
        is AppDomain.Sportsbook -> "session-sportsbook"
        is AppDomain.Casino -> "session-casino"
        is AppDomain.Racing -> "session-racing"
        is AppDomain.DFS -> "session-dfs"
        is AppDomain.SkilledGames -> "session-skilledGames"
        is AppDomain.NewVentures -> "session-$product"
    }
