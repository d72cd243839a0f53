package com.cylanix.sportsbook.webview.policies

/**
 * Holds the sports-book version.
 */
data class SportsbookVersionAvailable(val sportsbookVersion: String)
