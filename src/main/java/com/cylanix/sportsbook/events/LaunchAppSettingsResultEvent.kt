package com.cylanix.sportsbook.events

/**
 * Event emitted when the app has returned from Android OS app settings
 */
object LaunchAppSettingsResultEvent
