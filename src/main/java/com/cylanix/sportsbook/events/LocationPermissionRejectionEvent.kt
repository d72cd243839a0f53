package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to process a permissions rejection for location permissions
 */
object LocationPermissionRejectionEvent
