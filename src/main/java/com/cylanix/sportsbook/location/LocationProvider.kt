/*
 * Holds one process-wide wrapper around the Play Services fused location client and caches the
 * most recent accepted fix. initialize must run first, because until the client exists every
 * request reports null at once. initialize tries the last known location first and falls back to
 * live updates. In those updates a fix is kept only if it is under five hours old and reported as
 * accurate to better than 100 m. Readers get the cached fix through getLastStoredLocation.
 */
package com.cylanix.sportsbook.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.Date

object LocationProvider {
  private var fusedLocationClient: FusedLocationProviderClient? = null
  private var lastKnownLocation: Location? = null
  private var locationCallback: LocationCallback? = null
  /**
   * Asks for a high-accuracy fix every 10 s, and accepts updates as often as every 5 s.
   */
  private val locationRequest = LocationRequest.create().apply {
    interval = 10000
    fastestInterval = 5000
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
  }

  private fun isTimeWithinBounds(time: Long?): Boolean {
    time ?: return false
    // Five hours is 18,000,000 ms; a missing time counts as out of bounds.
    val fiveHoursAgo = Date(System.currentTimeMillis() - 5 * 60 * 60 * 1000)
    return Date(time).after(fiveHoursAgo)
  }

  fun getLastKnownLocation(callback: (Location?) -> Unit) {
    if (fusedLocationClient == null){
      callback(null)
      return
    }
    // The success listener passes on whatever the task yields, which can itself be null when the
    // device has no cached fix.
    fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
      callback(location)
      AppMonitor.instance.logEvent(
        "LOCATION_DATA_EVALUATION",
        mapOf("message" to "Location Evaluation capped"),
        HandlingHint.DIAGNOSTIC
      )
    }?.addOnFailureListener {
      callback(null)
    } ?: callback(null)
  }

  fun getLastStoredLocation():Location?{
    return lastKnownLocation
  }

  fun initialize(context: Context) {
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    // A cached fix is stored directly; otherwise live updates are started. Their no-op callback
    // still stores an accepted fix through setLastKnownLocation.
    getLastKnownLocation { location ->
      if (location != null) {
        setLastKnownLocation(location)
      } else {
        requestLocationUpdates {
          //no-op
        }
      }
    }
  }

  fun requestLocationUpdates(callback: (Location?) -> Unit) {
    if (fusedLocationClient == null){
      callback(null)
      return
    }
    // Each call replaces the stored callback, so stopLocationUpdates can only reach the most
    // recent one.
    locationCallback = object : LocationCallback() {
      override fun onLocationResult(locationResult: LocationResult) {
        for (location in locationResult.locations) {
          // For example, a fix taken one hour ago with 40 m accuracy is accepted, while a fix with
          // 150 m accuracy or one taken six hours ago is ignored.
          if (location != null && isTimeWithinBounds(location.time) && location.accuracy < 100f) {
            setLastKnownLocation(location)
            callback(location)
            // This request's updates are stopped after an accepted fix; a newer request keeps its own.
            fusedLocationClient?.removeLocationUpdates(this)
            if (locationCallback === this) locationCallback = null
            val accuracy = location.accuracy
            val provider = location.provider
            val hasAccuracy = location.hasAccuracy()
            AppMonitor.instance.logEvent(
              "LOCATION_DATA_EVALUATION",
              mapOf("message" to "Location data = Status: accepted, Provider: {$provider}, hasAccuracy: {$hasAccuracy}, Accuracy: {$accuracy}"),
              HandlingHint.DIAGNOSTIC
            )
          }
        }

      }
    }

    fusedLocationClient?.requestLocationUpdates(
      locationRequest,
      locationCallback!!,
      Looper.getMainLooper()
    ) ?: run {
      // This branch runs only when the client is null at the moment of the request.
      AppMonitor.instance.logEvent(
        "LOCATION_DATA_EVALUATION",
        mapOf("message" to "Failed to request location updates: LocationCallback is null"),
        HandlingHint.DIAGNOSTIC
      )
    }
  }

  internal fun setLastKnownLocation(lastKnownLocation: Location?) {
    this.lastKnownLocation = lastKnownLocation
  }

  fun stopLocationUpdates() {
    locationCallback?.let {
      fusedLocationClient?.removeLocationUpdates(it)
      locationCallback = null
    }
  }
}
