/*
 * Defines the location source the presenter uses: a last known fix, updates delivered by callback
 * on a given looper, and removal of one callback or all of them.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location
import android.os.Looper
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

internal interface LocationFetcher {
    fun getLastLocation(): Task<Location>
    fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper)
    fun removeLocationUpdates(locationCallback: LocationCallback)
    /**
     * The presenter calls this from onDestroy.
     */
    fun stopAllLocationUpdates()
}
