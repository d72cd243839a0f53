package com.cylanix.sportsbook.events

/**
 * Event emitted when the location permissions has been denied permanently on the OS permissions
 */
object LocationPermissionsDeniedPermanently
