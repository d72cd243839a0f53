/*
 * Bus event carrying the phone string of a tapped phone link.
 */
package com.cylanix.sportsbook.webview.clients

data class PhoneCallerEvent(
    val phoneString: String
)
