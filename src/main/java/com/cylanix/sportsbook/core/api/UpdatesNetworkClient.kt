package com.cylanix.sportsbook.core.api

/** Asks the updates server for the newest version; the answer is posted on the bus under [tag]. */
interface UpdatesNetworkClient {
    fun getUpdates(tag: String)
}
