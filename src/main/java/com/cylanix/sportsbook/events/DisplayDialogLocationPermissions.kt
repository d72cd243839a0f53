package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to display the pre-permission screen for location permissions
 */
data class DisplayDialogLocationPermissions(val mode: Int)
