package com.cylanix.sportsbook.webview.policies

/** An Airbridge event url the page tried to open, for the analytics to take. */
data class AirBridgeEventReceived(val data: String)
