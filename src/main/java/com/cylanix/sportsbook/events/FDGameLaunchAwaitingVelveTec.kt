package com.cylanix.sportsbook.events

/** A casino game launch that waits for a successful geolocation. */
data class FDGameLaunchAwaitingVelveTec(val url: String)
