package com.cylanix.sportsbook.events

/** A casino game launch that waits for the user to log in. */
data class FDGameLaunchAwaitingLogin(val url: String)
