package com.cylanix.sportsbook.events

/**
 * Event emitted when the read storage permissions has been denied on the OS permissions
 */
object ReadStoragePermissionDenied
