package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to show an error dialog to the user with that the location services are not enabled
 */
object LocationServicesOffError
