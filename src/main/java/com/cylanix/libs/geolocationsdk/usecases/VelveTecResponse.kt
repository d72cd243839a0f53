/*
 * Holds a response as an untyped event object.
 */
package com.cylanix.libs.geolocationsdk.usecases

data class VelveTecResponse(
    val responseEvent: Any,
)
