package com.cylanix.sportsbook.debug

/** Clears the page storage object pot (localStorage or sessionStorage), then reloads when shouldRefresh. */
data class ClearStorageValues(val pot: String, val shouldRefresh: Boolean)
