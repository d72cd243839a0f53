package com.cylanix.sportsbook.updates

/** Asks whether a newer version is available (the cached answer when fresh). */
object CheckForUpdatesEvent
