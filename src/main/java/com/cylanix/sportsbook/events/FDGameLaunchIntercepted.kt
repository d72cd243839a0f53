/*
 * Data class holding the gameUrl and lobbyUrl strings, both required and non-null.
 */
package com.cylanix.sportsbook.events

data class FDGameLaunchIntercepted(
    val gameUrl: String,
    val lobbyUrl: String
)
