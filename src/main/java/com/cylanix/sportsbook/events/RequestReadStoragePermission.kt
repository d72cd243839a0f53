package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to process a read storage permissions request
 */
object RequestReadStoragePermission
