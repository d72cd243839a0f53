package com.cylanix.libs.geolocationsdk.docs

/**
 * Status of a geolocation check.
 */
enum class GeolocationStatus(val value: String) {
    /**
     * Each value string equals its constant's name.
     */
    PASS("PASS"),
    REJECTED("REJECTED")
}
