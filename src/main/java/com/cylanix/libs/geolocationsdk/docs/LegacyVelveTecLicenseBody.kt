/*
 * Carries one nullable license string as a plain data holder.
 */
package com.cylanix.libs.geolocationsdk.docs

data class LegacyVelveTecLicenseBody(
    val license: String?
)
