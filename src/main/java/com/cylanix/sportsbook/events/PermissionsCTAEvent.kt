package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to process a permissions CTA call from the user:
 * Allow or Allow access to settings depending on the mode
 */
data class PermissionsCTAEvent(val mode: Int)
