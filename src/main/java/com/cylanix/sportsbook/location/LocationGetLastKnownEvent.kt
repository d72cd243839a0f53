package com.cylanix.sportsbook.location

/**
 * Requests the last known location.
 */
object LocationGetLastKnownEvent
