package com.cylanix.sportsbook.events

/**
 * Event emitted when the app has returned from Android OS location service settings
 */
object LaunchLocationServiceSettingsResultEvent
