/*
 * Bridges the fused provider's callback to the SDK's own LocationCallback, forwarding each
 * location of a result batch in order and only logging availability changes.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import timber.log.Timber

class LocationResultCallback(private val callback: com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback) : LocationCallback() {

	override fun onLocationResult(locationResult: LocationResult) {
		Timber.v("")

		for (location in locationResult.locations) {
			// Null entries in the batch are skipped rather than forwarded.
			location?.let {
				callback.onLocationResult(it)
			}
		}
	}

	override fun onLocationAvailability(locationAvailability: LocationAvailability) {
		Timber.v("", locationAvailability)

		super.onLocationAvailability(locationAvailability)
	}
}
