package com.cylanix.sportsbook.events

/** Loads url into the open game popup. */
data class LoadGameUrl(val url: String)
