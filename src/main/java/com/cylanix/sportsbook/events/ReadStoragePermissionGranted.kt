package com.cylanix.sportsbook.events

/**
 * Event emitted when the read storage permissions has been granted on the OS permissions
 */
object ReadStoragePermissionGranted
