/*
 * Region value event where hasChanged stays false unless the caller sets it explicitly.
 */
package com.cylanix.libs.geolocationsdk.events

data class RegionAvailable(
    val region: String,
    val hasChanged: Boolean = false,
)
