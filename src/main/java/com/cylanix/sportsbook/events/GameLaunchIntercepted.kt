/*
 * Event for an intercepted game launch, holding the game URL and the lobby URL. Both URLs are
 * private, yet they decide equality and hash and appear in toString.
 */
package com.cylanix.sportsbook.events

/**
 * Event to notify that a game has been intercepted for launching
 */
class GameLaunchIntercepted(private val gameUrl: String, private val lobbyUrl: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameLaunchIntercepted) return false

        // The same game URL with a different lobby URL counts as a different launch event.
        if (gameUrl != other.gameUrl) return false
        if (lobbyUrl != other.lobbyUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameUrl.hashCode()
        result = 31 * result + lobbyUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameLaunchIntercepted(gameUrl=$gameUrl, lobbyUrl=$lobbyUrl)"
    }
}
