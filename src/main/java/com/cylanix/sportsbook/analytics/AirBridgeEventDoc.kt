/*
 * Parsed form of one bridge event; all three fields are nullable.
 */
package com.cylanix.sportsbook.analytics

data class AirBridgeEventDoc(
    val type: String?,
    private val playerId: String?,
    val depositAmount: Any?
)
