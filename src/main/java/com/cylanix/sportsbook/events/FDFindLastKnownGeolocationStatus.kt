/*
 * Data class of state, sessionId and ProductArea; only state may be null.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.flows.ProductArea

data class FDFindLastKnownGeolocationStatus(val state: String?, val sessionId: String, val productArea: ProductArea)
