package com.cylanix.sportsbook.push

/** A deep link that arrived before the app could open it, to be opened as the start page. */
data class DeferredDeeplinkData(val url: String)
