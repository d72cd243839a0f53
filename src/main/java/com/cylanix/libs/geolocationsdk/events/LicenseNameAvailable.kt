package com.cylanix.libs.geolocationsdk.events

/**
 * Event to propagate when the license name is available.
 *
 * @property licenseName The new license name
 * @property hasChanged Determines if license has changed.
 */
data class LicenseNameAvailable(
    val licenseName: String,
    val hasChanged: Boolean = false
)
