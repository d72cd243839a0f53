package com.cylanix.sportsbook.updates

/** Asks the updates server again, dropping the cached answer. */
object CheckForUpdatesDebugEvent
