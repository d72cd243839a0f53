package com.cylanix.sportsbook.flows

/** The web view navigated to url, from which the product area is matched. */
data class ProductMatchingUrlChange(val url: String)
