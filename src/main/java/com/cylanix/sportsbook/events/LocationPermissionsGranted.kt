package com.cylanix.sportsbook.events

/**
 * Event emitted when the location permissions has been granted on the OS permissions
 */
object LocationPermissionsGranted
