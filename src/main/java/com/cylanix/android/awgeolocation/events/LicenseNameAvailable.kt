package com.cylanix.android.awgeolocation.events

/**
 * Event being published when a license name is available.
 * @param licenseName - license name to use.
 * @param hasChanged - whether the license name has changed.
 */
data class LicenseNameAvailable(
    val licenseName: String,
    val hasChanged: Boolean = false
)
