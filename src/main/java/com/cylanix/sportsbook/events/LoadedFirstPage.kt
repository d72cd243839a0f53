package com.cylanix.sportsbook.events

/**
 * Event emitted when the webview loads the first page.
 */
object LoadedFirstPage
