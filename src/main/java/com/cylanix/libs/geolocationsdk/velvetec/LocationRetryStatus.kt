/*
 * Four-valued retry state for a location request, with no display text.
 */
package com.cylanix.libs.geolocationsdk.velvetec

enum class LocationRetryStatus {
    NA,
    TRUE,
    FALSE,
    MULTIPLE
}
