/*
 * Internal value holder grouping region, session id and product strings, compared by value.
 */
package com.cylanix.android.awgeolocation.events

internal data class NoSuccessfulJWTFound(
    val region: String,
    val sessionId: String,
    val product: String,
)
