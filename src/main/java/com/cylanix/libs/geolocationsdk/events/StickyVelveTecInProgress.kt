/*
 * Holds region and product as plain strings; two instances are equal when both match.
 */
package com.cylanix.libs.geolocationsdk.events

data class StickyVelveTecInProgress(
    val region: String,
    val product: String,
)
