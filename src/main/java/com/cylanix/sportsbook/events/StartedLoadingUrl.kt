package com.cylanix.sportsbook.events

/** The web view started loading url. */
data class StartedLoadingUrl(val url: String)
