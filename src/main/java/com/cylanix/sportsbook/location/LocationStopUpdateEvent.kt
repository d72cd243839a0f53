package com.cylanix.sportsbook.location

/**
 * Stops location updates.
 */
object LocationStopUpdateEvent
