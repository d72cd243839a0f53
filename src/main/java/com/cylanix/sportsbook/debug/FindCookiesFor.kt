package com.cylanix.sportsbook.debug

/** Asks the debug tools for the cookies of url (null when no page is shown). */
data class FindCookiesFor(val url: String)
