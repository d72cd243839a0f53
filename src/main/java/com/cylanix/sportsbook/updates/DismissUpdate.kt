package com.cylanix.sportsbook.updates

/** The user put the offered update off. */
object DismissUpdate
