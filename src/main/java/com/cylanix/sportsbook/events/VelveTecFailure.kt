/*
 * Pairs an optional error with an optional message, both publicly readable.
 */
package com.cylanix.sportsbook.events

data class VelveTecFailure(
    val error: FDGeoError?,
    val message: String?
)
