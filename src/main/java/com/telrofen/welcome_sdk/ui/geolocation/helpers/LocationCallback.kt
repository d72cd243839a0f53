package com.telrofen.welcome_sdk.ui.geolocation.helpers

import android.location.Location

/** Receives the locations that a [com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher] delivers. */
interface LocationCallback {
    fun onLocationResult(locationResult: Location)
}
