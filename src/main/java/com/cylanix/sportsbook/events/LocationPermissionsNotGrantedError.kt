package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to show an error dialog to the user with the message for location permissions
 */
object LocationPermissionsNotGrantedError
