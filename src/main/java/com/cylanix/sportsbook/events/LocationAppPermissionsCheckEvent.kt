package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to verify if the user location app permissions is enabled
 */
object LocationAppPermissionsCheckEvent
