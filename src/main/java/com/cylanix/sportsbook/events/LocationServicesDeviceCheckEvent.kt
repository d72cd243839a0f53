package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to verify if the device location services are enabled
 */
object LocationServicesDeviceCheckEvent
