package com.cylanix.sportsbook.debug

/** Reloads the web shell at url (sticky: taken once by the presenter). */
data class ReloadWithUrl(val url: String)
