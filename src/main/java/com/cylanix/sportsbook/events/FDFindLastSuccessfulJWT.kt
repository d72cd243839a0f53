/*
 * Data class of three non-null strings, where product is a plain string.
 */
package com.cylanix.sportsbook.events

data class FDFindLastSuccessfulJWT(
    val state: String,
    val sessionId: String,
    val product: String
)
