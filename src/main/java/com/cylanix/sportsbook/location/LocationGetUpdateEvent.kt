package com.cylanix.sportsbook.location

/**
 * Requests location updates.
 */
object LocationGetUpdateEvent
