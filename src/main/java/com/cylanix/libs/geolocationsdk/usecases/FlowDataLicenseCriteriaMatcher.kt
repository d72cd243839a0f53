/*
 * Module-internal holder bundling license, session and start events with a region string and a
 * product area; equality and hashing need all five fields to match.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StartVelveTecGeolocation

internal data class FlowDataLicenseCriteriaMatcher(
	val licenseAvailable: LicenseAvailable,
	val region: String,
	val sessionData: SessionAvailable,
	val product: ProductArea,
	val attemptGeo: StartVelveTecGeolocation
)
