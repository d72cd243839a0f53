package com.cylanix.sportsbook.events

/** Opens the casino game at url in the game popup. */
data class LaunchGameInPopup(val url: String)
