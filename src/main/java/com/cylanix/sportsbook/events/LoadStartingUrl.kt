package com.cylanix.sportsbook.events

/**
 * Event emitted when the app needs to load the starting URL for the webview.
 */
object LoadStartingUrl
