package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to identify if the read storage permissions has been accepted/denied
 */
object CheckReadStoragePermissions
