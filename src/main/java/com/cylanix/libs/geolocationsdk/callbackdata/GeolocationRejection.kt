/*
 * Carries a rejection message together with the troubleshooters offered for it, and toString
 * spells out both.
 */
package com.cylanix.libs.geolocationsdk.callbackdata

data class GeolocationRejection(
    val message: String,
    val troubleshooters: List<Troubleshooter>
) {
    override fun toString(): String =
        "GeolocationRejection(message='$message', troubleshooters=$troubleshooters)"
}
