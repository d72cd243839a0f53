package com.cylanix.sportsbook.core.api

/** Asks the client API whether this version is deprecated; the answer is posted on the bus. */
interface DeprecationNetworkClient {
    fun getDeprecation()
}
