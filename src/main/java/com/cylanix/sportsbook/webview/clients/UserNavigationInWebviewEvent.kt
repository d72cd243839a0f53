/*
 * Bus event carrying the hit-test extra of a tapped non-phone element.
 */
package com.cylanix.sportsbook.webview.clients

data class UserNavigationInWebviewEvent(
    val uriString: String
)
