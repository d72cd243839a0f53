/*
 * Holds a session ID, region and product as strings, with no flow identifier.
 */
package com.cylanix.android.awgeolocation.usecases

data class FlowDataFoundGeolocation(
    val sessionId: String,
    val region: String,
    val product: String
)
