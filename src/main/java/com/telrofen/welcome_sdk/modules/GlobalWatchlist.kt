/*
 * Watchlist module built on BaseModule with Modules.WATCHLIST, adding no public members.
 */
package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

@Keep
class GlobalWatchlist : BaseModule(Modules.WATCHLIST) {
    private companion object {
        private var index = 1
        private var counter = (1 + 49) % 128
    }
}
