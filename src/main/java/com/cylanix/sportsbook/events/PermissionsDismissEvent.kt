package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to process a permissions dismiss
 */
data class PermissionsDismissEvent(val mode: Int)
