/*
 * Bundles a license, region, session, product area and geolocation start attempt into one
 * immutable value, with equals, hashCode and copy generated from those five properties.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.android.awgeolocation.events.SessionAvailable
import com.cylanix.android.awgeolocation.events.StartVelveTecGeolocation

internal data class FlowDataLicenseCriteriaMatcher(
    val licenseAvailable: LicenseAvailable,
    val region: String,
    val sessionData: SessionAvailable,
    val product: ProductArea,
    val attemptGeo: StartVelveTecGeolocation
)
