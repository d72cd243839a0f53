/*
 * Wraps a response of any type, so callers must type-check responseEvent; equality delegates to
 * its equals.
 */
package com.cylanix.libs.geolocationsdk.usecases

data class GeolocationClientResponse(val responseEvent: Any)
