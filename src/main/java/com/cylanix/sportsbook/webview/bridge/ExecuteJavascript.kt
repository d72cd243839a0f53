/*
 * Carries a JavaScript snippet for the web view, with flags for refreshing, logging, flow tagging
 * and queuing before the view is ready.
 */
package com.cylanix.sportsbook.webview.bridge

data class ExecuteJavascript(
    val script: String,
    val shouldRefreshContent: Boolean = false,
    val shouldBeLogged: Boolean = true,
    val flowIdentifier: String = "",
    val queueIfNotReady: Boolean = true,
)
