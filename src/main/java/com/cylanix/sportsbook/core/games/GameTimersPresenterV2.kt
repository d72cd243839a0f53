/*
 * Presenter contract for game timers: lifecycle callbacks take the view, and server or user
 * session time changes arrive per casino domain.
 */
package com.cylanix.sportsbook.core.games

interface GameTimersPresenterV2 {
    fun onCreate(view: GameTimersPresenterView)
    fun becomeVisible(view: GameTimersPresenterView)
    fun noLongerVisible(view: GameTimersPresenterView)

    fun onServerTimeChanged(casinoDomain: String)
    fun onUserSessionTimeChanged(casinoDomain: String)
}
