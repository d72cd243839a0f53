/*
 * Defines a presenter whose view is passed on create and on visibility changes, and which is told
 * of session, server and game time changes.
 */
package com.cylanix.sportsbook.core.games

interface GameTimersPresenter {

    fun onCreate(view: GameTimersPresenterView)
    fun becomeVisible(view: GameTimersPresenterView)
    fun noLongerVisible(view: GameTimersPresenterView)
    fun onUserSessionTimeChanged(time: Long)
    fun onServerTimeChanged(time: Long)
    fun onGameTimeChanged()

}
