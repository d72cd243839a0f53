/*
 * Adapts the fused location provider to the LocationFetcher interface. getLastLocation wraps the
 * one-shot last-known lookup in a Task. requestLocationUpdates wraps each caller's
 * LocationCallback in a LocationResultCallback and stores the pair, so removeLocationUpdates can
 * find the provider-side callback to unregister. No method checks location permission itself.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import java.util.HashMap
import timber.log.Timber

/**
 * Implementation that fetches the location from [com.google.android.gms.location.FusedLocationProviderClient]
 */
class GoogleLocationFetcherImpl(context: Context) : LocationFetcher {
	/**
	 * Maps each SDK callback to the provider callback registered for it; registering the same SDK
	 * callback again overwrites the earlier entry.
	 */
	private val callbacks: MutableMap<LocationCallback, com.google.android.gms.location.LocationCallback> = HashMap()
	private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

	@SuppressLint("MissingPermission")
	override fun getLastLocation(): Task<Location> {
		val task = Task<Location>()

		client.lastLocation.addOnSuccessListener {
			task.onSuccess(it)
		}.addOnFailureListener {
			// A failed lookup is passed on as a success with null, the same result a caller gets
			// when no location is known.
			task.onSuccess(null)
		}

		return task
	}

	@SuppressLint("MissingPermission")
	override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
		val locationRequest = LocationRequest.create()
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
			.setInterval(2000L)

		val callback = LocationResultCallback(locationCallback)
		callbacks[locationCallback] = callback

		client.requestLocationUpdates(
			locationRequest,
			callback,
			looper
		)
	}

	override fun removeLocationUpdates(locationCallback: LocationCallback) {
		callbacks[locationCallback]?.let {
			Timber.v("")
			client.removeLocationUpdates(it)
			// Removing the entry makes a later call for the same callback do nothing.
			callbacks.remove(locationCallback)
		}
	}

	override fun stopAllLocationUpdates() {
		Timber.v("")
		callbacks.entries.iterator().forEach {
			client.removeLocationUpdates(it.value)
		}
	}

}
