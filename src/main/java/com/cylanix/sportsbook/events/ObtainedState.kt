package com.cylanix.sportsbook.events

/** The state (region) the web page reported for the user. */
data class ObtainedState(val state: String)
