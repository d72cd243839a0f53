package com.cylanix.sportsbook.appexperience

/** The url the V1 web shell shows now (answer to FindStateInCookieEvent). */
data class LatestPresentedWebViewUrl(val url: String)
