/*
 * Six non-null fields, so two requests are equal only when all six match.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.flows.ProductArea

data class RequestVelveTecGeolocation(val reason: String, val licenseName: String, val license: String, val userId: String, val sessionId: String, val productArea: ProductArea)
