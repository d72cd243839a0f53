package com.cylanix.sportsbook.events

/**
 * Event emitted when the location services has changed on the OS settings
 */
object LocationServicesChanged
