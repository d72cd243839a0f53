package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to open Android OS app settings
 */
object LaunchAppSettingsEvent
