package com.cylanix.sportsbook.events

/**
 * Event emitted when the webview needs to load a specific URL page.
 */
data class LoadUrl(val url: String, val extraHeaders: Map<String, String> = emptyMap())
