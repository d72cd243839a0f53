/*
 * View side of the game timers: receives the server time label, the game URL, and user and game
 * session times as hours, minutes and seconds.
 */
package com.cylanix.sportsbook.core.games

interface GameTimersPresenterView {
    fun updateServerTime(timeLabel: String)
    fun updateGameUrl(gameUrl: String)
    fun updateUserSessionTime(hours: Long, minutes: Long, seconds: Long)
    fun updateGameSessionTime(hours: Long, minutes: Long, seconds: Long)
}
