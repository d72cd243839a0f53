package com.cylanix.sportsbook.events

/** The web view finished loading url. */
data class FinishedLoadingUrl(val url: String)
