package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to show the app and system Allow dialogs for location permissions
 */
object RequestLocationPermissions
