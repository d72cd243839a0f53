package com.cylanix.sportsbook.events

/**
 * Event emitted when the location permissions has been denied on the OS permissions
 */
object LocationPermissionsDenied
