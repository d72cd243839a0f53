package com.cylanix.sportsbook.location.bridge

import android.location.Location
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.location.LocationProvider

class LocationManagerWrapperBridge(
    reactContext: ReactApplicationContext,
    private val appProvider: AppStateProvider
) : ReactContextBaseJavaModule() {

    init {
        // The application context is passed so the provider holds no reference tied to a single
        // screen.
        LocationProvider.initialize(reactContext.applicationContext)
    }

    /**
     * Retrieves the last known coordinates from the location manager.
     * If the last known location is not available or the permissions are not granted,
     * the function will reject the promise.
     *
     * @param promise Promise to resolve with the coordinates if available, or reject with an error.
     */
    @ReactMethod
    fun lastKnownCoordinate(promise: Promise) {
        // A stored location is returned without checking permissions; the permission check only
        // picks which rejection code to use when nothing is stored.
        val location: Location? = LocationProvider.getLastStoredLocation()
        if (location != null) {
            val coords: WritableMap = extractCoordinates(location.latitude, location.longitude)
            promise.resolve(coords)
            return
        }

        // No stored location: report missing permissions first, otherwise no location
        if (!appProvider.hasLocationPermissions()) {
            promise.reject("NO_LOCATION_PERMISSION", "User location service not enabled")
        } else {
            promise.reject("NO_LOCATION", "No last known location available")
        }
    }

    /**
     * Attempts to start tracking the user's location. If the location is successfully retrieved,
     * the promise is resolved with the coordinates. If the permissions are not granted, the
     * function will reject the promise.
     *
     * @param promise Promise to resolve with the coordinates if available, or reject with an error.
     */
    @ReactMethod
    fun startTracking(promise: Promise) {
        // Rejects before registering for updates, so without permission no update request is made.
        if (!appProvider.hasLocationPermissions()) {
            promise.reject("NO_LOCATION_PERMISSION", "User location service not enabled")
            return
        }

        // A React Native promise settles once, so only the first location passed to this callback
        // reaches JavaScript. A null location rejects instead.
        LocationProvider.requestLocationUpdates { location ->
            if (location != null) {
                promise.resolve(extractCoordinates(location.latitude, location.longitude))
            } else {
                promise.reject("LOCATION_ERROR", "Failed to retrieve location")
            }
        }
    }

    /**
     * Extracts the latitude and longitude into a WritableMap.
     */
    private fun extractCoordinates(lat: Double, lon: Double): WritableMap =
        WritableNativeMap().apply {
            putDouble("latitude", lat)
            putDouble("longitude", lon)
        }

    /**
     * JavaScript looks the module up under this exact name, so renaming it breaks callers.
     */
    override fun getName(): String {
        return "LocationManagerWrapperBridge"
    }
}
